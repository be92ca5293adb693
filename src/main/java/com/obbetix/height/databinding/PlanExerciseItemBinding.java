/*
 * Binds one exercise row of a plan. From a PlanExercise it shows the name capitalized by word, a
 * formatted reps count and an image chosen from the exercise name. setExercise sets dirty bit 1
 * and requests a rebind. executeBindings takes and clears the flags under the lock. When bit 1 or
 * the full-rebind bit 4 is set, it reads the name and reps once and writes all three views. The
 * listener is only kept in its field.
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
import com.obbetix.height.data.entity.PlanExercise;
import com.obbetix.height.util.AppUtils;
import com.obbetix.height.view.listener.PlanExerciseListener;

public class PlanExerciseItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final CardView rootCard;
    @NonNull
    public final TextView repsText;
    @NonNull
    public final ImageView exerciseIcon;
    // variables
    @Nullable
    private PlanExercise exercise;
    @Nullable
    private PlanExerciseListener listener;
    /**
     * Bit 1 marks a new exercise and bit 4 a full rebind; the initial -1 contains both.
     */
    private long dirtyFlags = -1L;

    public PlanExerciseItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.repsText = (TextView) bindings[3];
        this.repsText.setTag(null);
        this.exerciseIcon = (ImageView) bindings[1];
        this.exerciseIcon.setTag(null);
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
            // Bit 4 alone suffices, since the bind mask 5 includes it.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String javaLangStringNameTextAndroidStringCapitalizeWordsExerciseGetExeName = null;
        String javaLangStringRepsTextAndroidStringRepsTextJavaLangObjectExerciseExerciseReps = null;
        String javaLangStringExerciseIconExerciseGetExeName = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A local copy keeps the bind consistent if setExercise runs at the same time.
        PlanExercise exercise = this.exercise;
        int exerciseExerciseReps = 0;
        String javaLangStringExerciseGetExeName = null;
        // bit 1: exercise changed, bit 4: full rebind
        if ((dirtyFlags & 5) != 0) {


            // With a null exercise the name stays null and reps stay 0, yet the views are still
            // rewritten. capitalizeWords receives null and the reps text shows 0.
            if (exercise != null) {
                // read exercise.getExeName()
                javaLangStringExerciseGetExeName = exercise.getExeName();
                // read exercise.exerciseReps
                exerciseExerciseReps = exercise.getExerciseReps();
            }


            // read AppUtils.capitalizeWords(exercise.getExeName())
            javaLangStringNameTextAndroidStringCapitalizeWordsExerciseGetExeName = AppUtils.capitalizeWords(javaLangStringExerciseGetExeName);





            // read repsText.getResources().getString(R.string.reps_text)
            javaLangStringRepsTextAndroidStringRepsTextJavaLangObjectExerciseExerciseReps = String.format(repsText.getResources().getString(R.string.reps_text), exerciseExerciseReps);




            // read exercise.getExeName()
            javaLangStringExerciseIconExerciseGetExeName = javaLangStringExerciseGetExeName;
        }
        // Uses the same mask as the computation above, so every value computed there is written
        // here. For example, reps 12 fills the reps_text string with 12, and the name feeds both
        // the text and the image lookup.
        if ((dirtyFlags & 5) != 0) {

            TextViewBindingAdapter.setText(this.nameText, javaLangStringNameTextAndroidStringCapitalizeWordsExerciseGetExeName);
            TextViewBindingAdapter.setText(this.repsText, javaLangStringRepsTextAndroidStringRepsTextJavaLangObjectExerciseExerciseReps);
            // The image adapter gets the raw name, not the capitalized one.
            BindingAdapters.bindExerciseImage(this.exerciseIcon, javaLangStringExerciseIconExerciseGetExeName);
        }
    }

    public void setExercise(@Nullable PlanExercise Exercise) {
        this.exercise = Exercise;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Observers are told of the change before the rebind is requested; that rebind reaches
        // executeBindings with bit 1 set.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setListener(@Nullable PlanExerciseListener Listener) {
        // Stores the listener without setting a dirty bit or requesting a rebind, so no view
        // changes when it is set.
        this.listener = Listener;
    }
}
