/*
 * Binds each Achievement into a card_vh_achievements data-binding row of a RecyclerView.
 * setAchievements replaces the whole list and redraws every row. Each row's binding gets its
 * achievement and this adapter as its listener, which the AchievementListener interface makes
 * possible. createHolder does not read the type argument, so all rows use the same layout.
 */
package com.obbetix.height.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.women.workout.fitness.R;
import com.obbetix.height.view.listener.AchievementListener;
import com.obbetix.height.databinding.AchievementItemBinding;
import com.obbetix.height.data.entity.Achievement;
import com.obbetix.height.util.AppPreferences;

import java.util.ArrayList;
import java.util.List;

public class AchievementsAdapter extends RecyclerView.Adapter implements AchievementListener {
    private static final String TAG = AchievementsAdapter.class.getSimpleName();
    private final AppPreferences prefs;
    Context context;
    LayoutInflater inflater;
    /**
     * Starts empty, so getItemCount is 0 until data arrives. After setAchievements this field
     * refers to the caller's list rather than a copy.
     */
    private List<Achievement> achievements = new ArrayList<>();

    public AchievementsAdapter(Context context) {
        this.context = context;

        this.inflater = LayoutInflater.from(context);
        prefs = AppPreferences.getInstance(context);
    }

    @Override
    public int getItemCount() {
        return achievements.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return createHolder(parent, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns holders from createHolder.
        bindViewHolder((AchievementViewHolder) holder, position);
    }

    public void bindViewHolder(AchievementViewHolder viewHolder, int pos) {
        viewHolder.bind(achievements.get(pos));
    }

    public void setAchievements(List<Achievement> achievements) {

        // The size is logged before the assignment, so a null list throws here. Callers must pass
        // a list, though it may be empty.
        Log.d(TAG, "setAchievements: size" + achievements.size());
        this.achievements = achievements;
        notifyDataSetChanged();

    }

    public AchievementViewHolder createHolder(ViewGroup parent, int type) {

        // attachToParent is false because RecyclerView adds the row to the parent itself.
        AchievementItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.card_vh_achievements, parent, false);
        return new AchievementViewHolder(binding);
    }

    class AchievementViewHolder extends RecyclerView.ViewHolder {
        AchievementItemBinding binding;

        AchievementViewHolder(AchievementItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(Achievement achievement) {
            binding.setAchievement(achievement);
            binding.setListener(AchievementsAdapter.this);
            // Applies the bound values at once, so a reused row does not briefly show the previous
            // achievement.
            binding.executePendingBindings();
        }
    }

}
