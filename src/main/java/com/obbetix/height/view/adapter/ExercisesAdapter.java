/*
 * Shows a plan's exercises, binding each PlanExercise into a card_vh_exercise_list data-binding
 * row. Row clicks are handled in the holder: a listener on the item view reports the row's current
 * adapter position and the exercise at that position to the OnExerciseClickListener. setExercises
 * swaps in the new list, logs it as JSON with Gson and redraws every row.
 */
package com.obbetix.height.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.women.workout.fitness.R;
import com.obbetix.height.view.listener.PlanExerciseListener;
import com.obbetix.height.databinding.PlanExerciseItemBinding;
import com.obbetix.height.data.entity.PlanExercise;

import java.util.ArrayList;
import java.util.List;

public class ExercisesAdapter extends RecyclerView.Adapter implements PlanExerciseListener {
    private static final String TAG = ExercisesAdapter.class.getSimpleName();

    private LayoutInflater inflater;
    private List<PlanExercise> exercises = new ArrayList<>();
    /**
     * Holds only the binding from the latest createHolder call. Each holder keeps its own binding
     * in itemBinding.
     */
    PlanExerciseItemBinding binding;
    private OnExerciseClickListener listener;

    public ExercisesAdapter(Context context, OnExerciseClickListener listener) {

        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return exercises.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return createHolder(parent, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns holders from createHolder.
        bindViewHolder((ExerciseViewHolder) holder, position);
    }

    public void bindViewHolder(ExercisesAdapter.ExerciseViewHolder viewHolder, int pos) {
        viewHolder.bind(exercises.get(pos));
    }

    public void setExercises(List<PlanExercise> exercises) {
        this.exercises = exercises;
        Gson gson = new Gson();
        // The whole list is converted to JSON on every update, only for the debug log.
        String json = gson.toJson(this.exercises);
        Log.d(TAG, "dayslist start json: " + json);
        notifyDataSetChanged();
    }

    public ExerciseViewHolder createHolder(ViewGroup parent, int type) {
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.card_vh_exercise_list, parent, false);
        return new ExerciseViewHolder(binding);
    }

    public interface OnExerciseClickListener {
        void onExerciseClick(int pos, PlanExercise exercise);
    }

    class ExerciseViewHolder extends RecyclerView.ViewHolder {
        PlanExerciseItemBinding itemBinding;

        ExerciseViewHolder(PlanExerciseItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
            // The position is read at click time, not at bind time, so it matches the row's
            // current place in the list. The exercise passed is looked up from the same list at
            // that position.
            itemView.setOnClickListener(view -> listener.onExerciseClick(getAdapterPosition(), exercises.get(getAdapterPosition())));
        }

        void bind(PlanExercise exercise) {
            itemBinding.setExercise(exercise);
            itemBinding.setListener(ExercisesAdapter.this);
            // Applies the bound values at once, so a reused row does not briefly show the previous
            // exercise.
            itemBinding.executePendingBindings();
        }
    }

}
