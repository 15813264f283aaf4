/*
 * Declares two callbacks, onAttached and onDetached, each receiving a TwoWayView.
 */
package com.bridedex.offercal.ui.fragment;

import org.lucasr.twowayview.TwoWayView;

public interface TwoWayViewListener {

	public void onAttached(TwoWayView parent);

	public void onDetached(TwoWayView parent);

}
