/*
 * Lets a presenter get the view's root to put on screen and a Bundle of the view's state to save.
 */
package com.zenvolia.videolisting.viewmvp;

import android.os.Bundle;
import android.view.View;

/**
 * A view of the MVP screens: the presenter adds its root view and may save its state.
 */
public interface ViewMvp {

    View getRootView();

    Bundle getViewState();
}
