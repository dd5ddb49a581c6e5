// Stand-in for the Samsung S Pen SDK listener of the same name (not served here).
package com.samsung.spensdk.applistener;

public interface SCanvasInitializeListener {
	void onInitialized();
}
