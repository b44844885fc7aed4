/*
 * Callbacks for a video being picked, or long-pressed at a list position.
 */
package com.zenvolia.videolisting.activity.presenter;

public interface VideoUserInteraction {

	public void onVideoSelected(String videoId);
	public void onVideoLongPressed(String videoId, int position);

}
