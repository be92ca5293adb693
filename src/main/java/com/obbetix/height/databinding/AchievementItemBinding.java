/*
 * Binds one achievement card: it holds an Achievement and a listener, and on each bind it writes a
 * formatted day count into daysText and passes the Achievement to a shared adapter for the icon.
 * setAchievement records the change as a dirty bit and requests a rebind. Later, executeBindings
 * takes and clears the flags under the lock. It touches the views only when the achievement bit or
 * the full-rebind bit is set.
 */
package com.obbetix.height.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.women.workout.fitness.R;
import com.obbetix.height.binding.BindingAdapters;
import com.obbetix.height.data.entity.Achievement;
import com.obbetix.height.view.listener.AchievementListener;

public class AchievementItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings locates all three views by their binding tags alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final TextView daysText;
    @NonNull
    public final ImageView achievementIcon;
    @NonNull
    private final CardView rootCard;
    // variables
    @Nullable
    private Achievement achievement;
    @Nullable
    private AchievementListener listener;
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first bind. Bit 2
     * means a new achievement and bit 4 a full rebind.
     */
    private long dirtyFlags = -1L;

    public AchievementItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.daysText = (TextView) bindings[2];
        this.daysText.setTag(null);
        this.achievementIcon = (ImageView) bindings[1];
        this.achievementIcon.setTag(null);
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them, because bit 4 alone passes the mask 6
            // that executeBindings tests.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String javaLangStringDaysTextAndroidStringAchievementDaysJavaLangObjectAchievementAchievementsDays = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the same lock means a setter running during the bind sets a fresh bit
            // and gets its own later rebind instead of being lost.
            this.dirtyFlags = 0;
        }
        // Copied to a local so the whole bind uses one value even if setAchievement runs
        // meanwhile.
        Achievement achievement = this.achievement;
        int achievementAchievementsDays = 0;
        // bit 2: achievement changed, bit 4: full rebind
        if ((dirtyFlags & 6) != 0) {


            if (achievement != null) {
                // read achievement.achievementsDays
                achievementAchievementsDays = achievement.getAchievementsDays();
            }

            // A null achievement leaves the count at 0, so the text still shows the
            // achievement_days string filled with 0. For example, 7 days substitutes 7 into that
            // string.
            javaLangStringDaysTextAndroidStringAchievementDaysJavaLangObjectAchievementAchievementsDays = String.format(daysText.getResources().getString(R.string.achievement_days), achievementAchievementsDays);
        }
        if ((dirtyFlags & 6) != 0) {

            TextViewBindingAdapter.setText(this.daysText, javaLangStringDaysTextAndroidStringAchievementDaysJavaLangObjectAchievementAchievementsDays);
            BindingAdapters.bindAchievementImage(this.achievementIcon, achievement);
        }
    }

    public void setAchievement(@Nullable Achievement Achievement) {
        this.achievement = Achievement;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        // Observers are notified first, then the rebind reaches executeBindings with bit 2 set.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setListener(@Nullable AchievementListener Listener) {
        this.listener = Listener;
    }
}
