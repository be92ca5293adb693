/*
 * Binds each DailyExerciseProgress into a card_vh_days data-binding row whose listener is this
 * adapter. As the DailyProgressListener, its onDayClick(View, …) drops the view and passes the day
 * on to the OnDayClickListener given at construction. That way the screen decides what a click
 * does. setDays replaces the whole list and redraws every row.
 */
package com.obbetix.height.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.women.workout.fitness.R;
import com.obbetix.height.view.listener.DailyProgressListener;
import com.obbetix.height.databinding.DailyExerciseItemBinding;
import com.obbetix.height.data.entity.DailyExerciseProgress;
import com.obbetix.height.util.AppPreferences;

import java.util.ArrayList;
import java.util.List;

public class DaysAdapter extends RecyclerView.Adapter implements DailyProgressListener {
    private static final String TAG = DaysAdapter.class.getSimpleName();
    private final AppPreferences prefs;
    Context context;
    LayoutInflater inflater;
    /**
     * onDayClick calls this without a null check, so the constructor needs a non-null listener.
     */
    OnDayClickListener listener;
    /**
     * Empty until setDays is called. After that the adapter holds the caller's list itself rather
     * than a copy.
     */
    private List<DailyExerciseProgress> days = new ArrayList<>();

    public DaysAdapter(Context context, OnDayClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        prefs = AppPreferences.getInstance(context);

    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return createHolder(parent, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns holders from createHolder.
        bindViewHolder((DayViewHolder) holder, position);
    }

    @Override
    public void onDayClick(View view, DailyExerciseProgress plan) {
        listener.onDayClick(plan);
    }

    public void bindViewHolder(DayViewHolder viewHolder, int pos) {
        viewHolder.bind(days.get(pos));
    }

    public void setDays(List<DailyExerciseProgress> days) {

        // The size is logged before the assignment, so a null list throws instead of replacing the
        // data.
        Log.d(TAG, "setDays: size" + days.size());
        this.days = days;
        notifyDataSetChanged();

    }

    public DayViewHolder createHolder(ViewGroup parent, int type) {

        DailyExerciseItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.card_vh_days, parent, false);

        return new DayViewHolder(binding);
    }

    public interface OnDayClickListener {

        /**
         * ExerciseDaysActivity implements this and runs its own lock and reset checks before
         * opening a day.
         */
        void onDayClick(DailyExerciseProgress plan);
    }

    class DayViewHolder extends RecyclerView.ViewHolder {
        DailyExerciseItemBinding binding;

        DayViewHolder(DailyExerciseItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(DailyExerciseProgress plan) {
            binding.setProgress(plan);
            binding.setListener(DaysAdapter.this);
            // Applies the values at once, so a reused row is not shown with an earlier day's
            // progress.
            binding.executePendingBindings();
        }
    }

}
