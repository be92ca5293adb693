/*
 * Binds one day card in a progress list. A DailyExerciseProgress drives the progress text, the
 * circular bar and whether the completion icon shows, and a DailyProgressListener receives clicks
 * on the inner layout. Setters set dirty bits (1 for the listener, 2 for progress) and request a
 * rebind. executeBindings takes and clears the bits under the lock and redraws the progress views
 * when bit 2 or the full-rebind bit 4 is set; it attaches the click callback only on a full
 * rebind. Clicks come back through clickCallback into _internalCallbackOnClick on this binding.
 */
package com.obbetix.height.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.obbetix.height.binding.BindingAdapters;
import com.obbetix.height.data.entity.DailyExerciseProgress;
import com.obbetix.height.view.listener.DailyProgressListener;

public class DailyExerciseItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final ImageView completeIcon;
    // views
    @NonNull
    private final CardView rootCard;
    @NonNull
    private final ConstraintLayout clickableLayout;
    @NonNull
    public final CircleProgressBar progressBar;
    // variables
    @Nullable
    private DailyExerciseProgress progress;
    @Nullable
    private DailyProgressListener listener;
    /**
     * All bits are set at creation, so the first executeBindings passes every mask test.
     */
    private long dirtyFlags = -1L;
    /**
     * One listener object for the clickable layout; its source id 1 is passed back to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener clickCallback;

    public DailyExerciseItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.progressText = (TextView) bindings[2];
        this.progressText.setTag(null);
        this.completeIcon = (ImageView) bindings[4];
        this.completeIcon.setTag(null);
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.clickableLayout = (ConstraintLayout) bindings[1];
        this.clickableLayout.setTag(null);
        this.progressBar = (CircleProgressBar) bindings[3];
        this.progressBar.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, so the first bind has a callback to attach to
        // clickableLayout.
        this.clickCallback = new OnClickListener(this, 1);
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
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both variables are read once into locals, so the whole bind works from one snapshot.
        DailyProgressListener listener = this.listener;
        DailyExerciseProgress progress = this.progress;
        boolean progressDayComplete = false;
        int completeIconAndroidVisibility = 0;
        if ((dirtyFlags & 6) != 0) {


            // A null progress leaves dayComplete false, which hides the completion icon with GONE,
            // so it takes no layout space.
            if (progress != null) {
                // read progress.dayComplete
                progressDayComplete = progress.isDayComplete();
            }
            if ((dirtyFlags & 6) != 0) {
                // Records the chosen branch only in the local copy of the flags: 16 for complete,
                // 8 for not. The field was already cleared above.
                if (progressDayComplete) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }


            // read progressDayComplete ? View.VISIBLE : View.GONE
            completeIconAndroidVisibility = ((progressDayComplete) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 6) != 0) {

            // The adapters receive the raw progress, including null.
            BindingAdapters.bindProgressText(this.progressText, progress);
            this.completeIcon.setVisibility(completeIconAndroidVisibility);
            BindingAdapters.bindProgressBar(this.progressBar, progress);
        }
        // Only invalidateAll and the initial -1 set bit 4, so the listener is attached on full
        // rebinds only. After that, each click reads whatever listener the field holds at that
        // moment.
        if ((dirtyFlags & 4) != 0) {

            this.clickableLayout.setOnClickListener(this.clickCallback);
        }
    }

    public void setProgress(@Nullable DailyExerciseProgress Progress) {
        this.progress = Progress;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setListener(@Nullable DailyProgressListener Listener) {
        this.listener = Listener;
        synchronized (this) {
            // Bit 1 is outside every mask executeBindings tests, so setting the listener changes
            // no view. The new listener takes effect on the next click, because the callback reads
            // the field then.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // listener
        DailyProgressListener listener = this.listener;
        // progress
        DailyExerciseProgress progress = this.progress;
        // listener != null
        boolean javaLangObjectListenerNull = false;



        // With no listener the click is dropped. Otherwise the clicked view and the progress
        // current at click time, possibly null, are passed on.
        javaLangObjectListenerNull = (listener) != (null);
        if (javaLangObjectListenerNull) {




            listener.onDayClick(callbackArg_0, progress);
        }
    }
}
