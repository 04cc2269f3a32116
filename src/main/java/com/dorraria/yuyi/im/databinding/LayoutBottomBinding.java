/*
 * Gives typed access to sixteen views of the bottom layout: a LinearLayout root, an inner
 * LinearLayout, an ImageView, a DragPointView, and views grouped by the suffixes chats, square,
 * garden and me. Each group has a ConstraintLayout container, a LottieAnimationView and a
 * TextView. Both inflate overloads funnel into bind, which finds the fifteen child views in a
 * fixed order. Only when all are found does it call the private constructor; otherwise it throws
 * and names the first missing id.
 */
package com.dorraria.yuyi.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorraria.yuyi.im.R;
import com.dorraria.yuyi.im.ui.widget.DragPointView;

public final class LayoutBottomBinding implements ViewBinding {
    /**
     * Outermost view of the inflated layout, returned by getRoot. Bind casts it to LinearLayout,
     * so the layout's root element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by R.id.main_bottom, so it is a separate field from rootView even though both are
     * LinearLayouts. Code that needs the outermost view should call getRoot instead.
     */
    @NonNull
    public final LinearLayout mainBottom;

    @NonNull
    public final ImageView mineRed;

    @NonNull
    public final ConstraintLayout rlGarden;

    @NonNull
    public final ConstraintLayout sealChat;

    @NonNull
    public final ConstraintLayout sealMe;

    /**
     * Typed as the project's DragPointView, so the view with id seal_num must be that class or a
     * subclass. Otherwise the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final DragPointView sealNum;

    @NonNull
    public final ConstraintLayout sealSquare;

    /**
     * The garden animation view is named tabGarden, while the other three follow the tabImg
     * pattern. Searches for these fields need both spellings.
     */
    @NonNull
    public final LottieAnimationView tabGarden;

    @NonNull
    public final LottieAnimationView tabImgChats;

    @NonNull
    public final LottieAnimationView tabImgMe;

    @NonNull
    public final LottieAnimationView tabImgSquare;

    @NonNull
    public final TextView tabTextChats;

    @NonNull
    public final TextView tabTextGarden;

    @NonNull
    public final TextView tabTextMe;

    @NonNull
    public final TextView tabTextSquare;

    /**
     * Private, so instances come only from bind, which passes each view only after its null check.
     * Arguments are positional, and several share a type (four ConstraintLayouts, four
     * LottieAnimationViews, four TextViews). Swapping two of them would still compile but would
     * bind the wrong views.
     */
    private LayoutBottomBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout mainBottom, @NonNull ImageView mineRed,
            @NonNull ConstraintLayout rlGarden, @NonNull ConstraintLayout sealChat,
            @NonNull ConstraintLayout sealMe, @NonNull DragPointView sealNum,
            @NonNull ConstraintLayout sealSquare, @NonNull LottieAnimationView tabGarden,
            @NonNull LottieAnimationView tabImgChats, @NonNull LottieAnimationView tabImgMe,
            @NonNull LottieAnimationView tabImgSquare, @NonNull TextView tabTextChats,
            @NonNull TextView tabTextGarden, @NonNull TextView tabTextMe,
            @NonNull TextView tabTextSquare) {
        this.rootView = rootView;
        this.mainBottom = mainBottom;
        this.mineRed = mineRed;
        this.rlGarden = rlGarden;
        this.sealChat = sealChat;
        this.sealMe = sealMe;
        this.sealNum = sealNum;
        this.sealSquare = sealSquare;
        this.tabGarden = tabGarden;
        this.tabImgChats = tabImgChats;
        this.tabImgMe = tabImgMe;
        this.tabImgSquare = tabImgSquare;
        this.tabTextChats = tabTextChats;
        this.tabTextGarden = tabTextGarden;
        this.tabTextMe = tabTextMe;
        this.tabTextSquare = tabTextSquare;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and stays unattached until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; the explicit addView below does that. So
        // attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBottomBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // Lookups run in a fixed order from main_bottom to tab_text_square. The first null exits
        // the block with id still set to that view, and views after it are never looked up.
        missingId: {
            id = R.id.main_bottom;
            LinearLayout mainBottom = ViewBindings.findChildViewById(rootView, id);
            if (mainBottom == null) {
                break missingId;
            }

            id = R.id.mine_red;
            ImageView mineRed = ViewBindings.findChildViewById(rootView, id);
            if (mineRed == null) {
                break missingId;
            }

            id = R.id.rl_garden;
            ConstraintLayout rlGarden = ViewBindings.findChildViewById(rootView, id);
            if (rlGarden == null) {
                break missingId;
            }

            id = R.id.seal_chat;
            ConstraintLayout sealChat = ViewBindings.findChildViewById(rootView, id);
            if (sealChat == null) {
                break missingId;
            }

            id = R.id.seal_me;
            ConstraintLayout sealMe = ViewBindings.findChildViewById(rootView, id);
            if (sealMe == null) {
                break missingId;
            }

            id = R.id.seal_num;
            // The generic lookup casts to DragPointView at this assignment. A view of another
            // class under this id fails here rather than later.
            DragPointView sealNum = ViewBindings.findChildViewById(rootView, id);
            if (sealNum == null) {
                break missingId;
            }

            id = R.id.seal_square;
            ConstraintLayout sealSquare = ViewBindings.findChildViewById(rootView, id);
            if (sealSquare == null) {
                break missingId;
            }

            id = R.id.tab_garden;
            LottieAnimationView tabGarden = ViewBindings.findChildViewById(rootView, id);
            if (tabGarden == null) {
                break missingId;
            }

            id = R.id.tab_img_chats;
            LottieAnimationView tabImgChats = ViewBindings.findChildViewById(rootView, id);
            if (tabImgChats == null) {
                break missingId;
            }

            id = R.id.tab_img_me;
            LottieAnimationView tabImgMe = ViewBindings.findChildViewById(rootView, id);
            if (tabImgMe == null) {
                break missingId;
            }

            id = R.id.tab_img_square;
            LottieAnimationView tabImgSquare = ViewBindings.findChildViewById(rootView, id);
            if (tabImgSquare == null) {
                break missingId;
            }

            id = R.id.tab_text_chats;
            TextView tabTextChats = ViewBindings.findChildViewById(rootView, id);
            if (tabTextChats == null) {
                break missingId;
            }

            id = R.id.tab_text_garden;
            TextView tabTextGarden = ViewBindings.findChildViewById(rootView, id);
            if (tabTextGarden == null) {
                break missingId;
            }

            id = R.id.tab_text_me;
            TextView tabTextMe = ViewBindings.findChildViewById(rootView, id);
            if (tabTextMe == null) {
                break missingId;
            }

            id = R.id.tab_text_square;
            TextView tabTextSquare = ViewBindings.findChildViewById(rootView, id);
            if (tabTextSquare == null) {
                break missingId;
            }

            // The cast needs a LinearLayout root. Because the constructor arguments are
            // positional, this argument list must stay in the same order as the constructor's
            // parameters.
            return new LayoutBottomBinding((LinearLayout) rootView, mainBottom, mineRed, rlGarden,
                    sealChat, sealMe, sealNum, sealSquare, tabGarden, tabImgChats, tabImgMe,
                    tabImgSquare, tabTextChats, tabTextGarden, tabTextMe, tabTextSquare);
        }
        // Only one id is reported per call. Example: if the views up to seal_me are found but
        // seal_num and seal_square are both missing, the message names seal_num. Seal_square only
        // shows up after seal_num is added and bind runs again.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
