// Stand-in for the COUI UI library's COUISearchViewAnimate: a search bar, an androidx SearchView with a functional
// (cancel) button beside it, in one of two states: STATE_NORMAL, or STATE_EDIT where the button shows, the field has
// focus and the keyboard is up. State changes are reported to the listeners as (current, next).
package com.coui.appcompat.searchview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import java.util.ArrayList;
import java.util.List;

public class COUISearchViewAnimate extends LinearLayout {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_EDIT = 1;

    public interface OnStateChangeListener {
        void onStateChange(int currentState, int nextState);
    }

    private final SearchView mSearchView;
    private final TextView mFunctionalButton;
    private final List<OnStateChangeListener> mListeners = new ArrayList<>();
    private int mState = STATE_NORMAL;

    public COUISearchViewAnimate(Context context) {
        this(context, null);
    }

    public COUISearchViewAnimate(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public COUISearchViewAnimate(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mSearchView = new SearchView(context);
        mSearchView.setIconifiedByDefault(false);
        addView(mSearchView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mFunctionalButton = new TextView(context);
        mFunctionalButton.setText(android.R.string.cancel);
        mFunctionalButton.setVisibility(GONE);
        addView(mFunctionalButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public SearchView getSearchView() {
        return mSearchView;
    }

    public TextView getFunctionalButton() {
        return mFunctionalButton;
    }

    public void setQueryHint(CharSequence hint) {
        mSearchView.setQueryHint(hint);
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        mListeners.add(listener);
    }

    /**
     * In this stub the state changes at once, with no animation, unlike the COUI library's search
     * view, which animates the change.
     */
    public void changeStateWithAnimation(int state) {
        if (state == mState) {
            return;
        }
        int current = mState;
        mState = state;
        boolean edit = state == STATE_EDIT;
        mFunctionalButton.setVisibility(edit ? VISIBLE : GONE);
        if (edit) {
            mSearchView.requestFocus();
        } else {
            mSearchView.setQuery("", false);
            mSearchView.clearFocus();
        }
        openSoftInput(edit);
        for (OnStateChangeListener listener : new ArrayList<>(mListeners)) {
            listener.onStateChange(current, state);
        }
    }

    public void openSoftInput(boolean open) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View field = mSearchView.findFocus();
        if (open) {
            imm.showSoftInput(field != null ? field : mSearchView, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }
}
