/*
 * Shows a remote screen's video stream on a SurfaceHolder, scaled to fit, with user pinch and pan
 * and a cursor drawn on top. The outer thread's run() waits for the service's surface flag and,
 * while m_ResetThread is set, rebuilds everything in order: it stops the feeder, sets up the
 * native decoder, makes the target bitmap and starts a new DecodingBitmap feeder. On later passes
 * it computes the scale, clears to black for two passes after a rebuild, then draws the bitmap and
 * cursor. The feeder takes encoded buffers from the service's blocking queue, hands them to the
 * native decoder and renders into the shared mBitmap, holding the m_holder lock that drawing also
 * takes. The feeder can set m_ResetThread to ask the render loop for another rebuild.
 */
package com.jalvalio.eltwomonusb;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.Calendar;

/**
 * A direct Thread subclass: start() runs run() below on its own thread, and stopThread() ends it
 * by interrupt.
 */
public class DecodingThreadVideoLargeScreen extends Thread {

	/**
	 * Used both as the source of canvases and as the monitor that keeps frame rendering and bitmap
	 * drawing from overlapping.
	 */
	private SurfaceHolder m_holder;
	private Context m_Context;
	/**
	 * Supplies the surface-created flag, the encoded-frame queue, and the callbacks used to switch
	 * views or report a failed allocation.
	 */
	public Network_Service_TCP m_Service_TCP;
	/**
	 * Set to the canvas locked for the current pass and posted in run()'s finally block, so it is
	 * only valid inside one pass.
	 */
	public Canvas m_Canvas = null;
	/**
	 * Shared by both threads: the feeder renders decoded frames into it and the render loop draws
	 * it. It is recreated on every rebuild at the decoder's size and recycled when run() ends.
	 */
	private Bitmap mBitmap = null;
	/**
	 * Replaced on every rebuild, only after stopDecodingThread has joined the previous feeder.
	 */
	DecodingBitmap m_DecodingBitmapThread = null;

	/**
	 * Fit-to-canvas factor from set_scaleFactor. DrawBitmap and set_Matrix always use it
	 * multiplied by m_ScaleFactor_Pinch.
	 */
	public float m_ScaleFactor = 1.0f;
	/**
	 * User zoom on top of the fit factor; every rebuild puts it back to 1.
	 */
	public float m_ScaleFactor_Pinch = 1.0f;
	public float m_tmpScaleFactor_Pinch = 1.0f;
	/**
	 * Holds a translation only, set by set_Matrix; m_values receives its nine entries after each
	 * update.
	 */
	public Matrix m_Matrix;
	public float[] m_values;
	/**
	 * Canvas size recorded by set_scaleFactor and compared in set_Matrix against the zoomed bitmap
	 * size.
	 */
	public int m_CanvasWidth = 0;
	public int m_CanvasHeight = 0;
	/**
	 * Bitmap size chosen in createBitmap, either the decoder's size or the requested resolution.
	 */
	public int m_Width;
	public int m_Height;
	public float m_ScaledCanvasWidth = 0;
	public float m_ScaledCanvasHeight = 0;
	/**
	 * Half the empty space on each side of the zoomed bitmap, in units before the canvas scale. It
	 * is negative when the zoomed bitmap is larger than the canvas.
	 */
	public float m_bmpPadding_X = 0;
	public float m_bmpPadding_Y = 0;
	/**
	 * Final top-left offset of the bitmap, padding plus pan, in the same unscaled units as the
	 * padding.
	 */
	public float m_bmpLeft = 0;
	public float m_bmpTop = 0;

	public float m_tmpMovePoint_X = 0;
	public float m_tmpMovePoint_Y = 0;
	/**
	 * User pan offset. set_Matrix clamps it so a bitmap edge can be pulled in as far as the canvas
	 * edge and no further.
	 */
	public float m_MovePoint_X = 0;
	public float m_MovePoint_Y = 0;

	public boolean m_isWait = false;
	public boolean m_StartThread = false;
	/**
	 * When true, the next pass of run() rebuilds the decoder, bitmap and feeder. The constructor
	 * sets it, and so does the feeder after repeated render errors.
	 */
	public boolean m_ResetThread = false;
	/**
	 * Set at the end of a rebuild, so the next two passes only clear the canvas to black.
	 */
	public boolean m_DrawBlackBMP = false; // 해상도 설정했을때

	private float m_PinchScaleFactor = 1.0f;

	boolean m_bOneTime1 = false;
	boolean m_bOneTime2 = false;
	boolean m_bOneTime3 = false;
	boolean m_bOneTime4 = false;

	/**
	 * Counts consecutive -3 results from renderVideoFrame. Any other result sets it back to 0, and
	 * it is cleared on each rebuild.
	 */
	public int m_ErrorCnt;

	/** Mouse Cursor */
	public int m_cursor_type;
	/**
	 * Cursor position in bitmap pixels. It is added to the bitmap offset, and a position of (0,0)
	 * is treated as "no position" in some branches of drawCursorBitmap.
	 */
	public int m_cursor_pos_x;
	public int m_cursor_pos_y;

	Bitmap m_bmpCursor_arrow;
	Bitmap m_bmpCursor_beam;
	Bitmap m_bmpCursor_cross;
	Bitmap m_bmpCursor_ew;
	Bitmap m_bmpCursor_helpsel;
	Bitmap m_bmpCursor_link;
	Bitmap m_bmpCursor_move;
	Bitmap m_bmpCursor_nesw;
	Bitmap m_bmpCursor_ns;
	Bitmap m_bmpCursor_nwse;
	Bitmap m_bmpCursor_unavail;
	Bitmap m_bmpCursor_uparrow;
	Bitmap m_bmpCursor_hide;
	/**
	 * Frame index 0 to 17 into the wait images. It advances once per drawn frame and returns to 0
	 * whenever the cursor type is not wait.
	 */
	private int cursor_type_wait_count;
	Bitmap m_bmpCursor_wait_0;
	Bitmap m_bmpCursor_wait_1;
	Bitmap m_bmpCursor_wait_2;
	Bitmap m_bmpCursor_wait_3;
	Bitmap m_bmpCursor_wait_4;
	Bitmap m_bmpCursor_wait_5;
	Bitmap m_bmpCursor_wait_6;
	Bitmap m_bmpCursor_wait_7;
	Bitmap m_bmpCursor_wait_8;
	Bitmap m_bmpCursor_wait_9;
	Bitmap m_bmpCursor_wait_10;
	Bitmap m_bmpCursor_wait_11;
	Bitmap m_bmpCursor_wait_12;
	Bitmap m_bmpCursor_wait_13;
	Bitmap m_bmpCursor_wait_14;
	Bitmap m_bmpCursor_wait_15;
	Bitmap m_bmpCursor_wait_16;
	Bitmap m_bmpCursor_wait_17;
	/**
	 * Frame index 0 to 17 into the appstarting images, kept the same way as the wait counter.
	 */
	private int cursor_type_appstarting_count;
	Bitmap m_bmpCursor_appstarting_0;
	Bitmap m_bmpCursor_appstarting_1;
	Bitmap m_bmpCursor_appstarting_2;
	Bitmap m_bmpCursor_appstarting_3;
	Bitmap m_bmpCursor_appstarting_4;
	Bitmap m_bmpCursor_appstarting_5;
	Bitmap m_bmpCursor_appstarting_6;
	Bitmap m_bmpCursor_appstarting_7;
	Bitmap m_bmpCursor_appstarting_8;
	Bitmap m_bmpCursor_appstarting_9;
	Bitmap m_bmpCursor_appstarting_10;
	Bitmap m_bmpCursor_appstarting_11;
	Bitmap m_bmpCursor_appstarting_12;
	Bitmap m_bmpCursor_appstarting_13;
	Bitmap m_bmpCursor_appstarting_14;
	Bitmap m_bmpCursor_appstarting_15;
	Bitmap m_bmpCursor_appstarting_16;
	Bitmap m_bmpCursor_appstarting_17;

	public int m_DrawCnt = 0;

	public long m_CurrentTime_pre = 0;
	public long m_CurrentTime = 0;

	/**
	 * The default handler that was installed before this object replaced it.
	 */
	private Thread.UncaughtExceptionHandler m_UncaughtExceptionHandler;

	public DecodingThreadVideoLargeScreen(SurfaceHolder holder,
			Context context, Network_Service_TCP service)
	{
		// Stored before being replaced. setDefaultUncaughtExceptionHandler is process-wide, so the
		// new handler covers every thread without its own handler, not only this one.
		m_UncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionHandlerClass());
		m_holder = holder;
		m_Context = context;
		m_Service_TCP = service;
		m_isWait = false;
		m_Matrix = new Matrix();
		// Matrix.getValues writes nine floats for the 3x3 matrix, so the array must hold exactly
		// that many.
		m_values = new float[9];
		// Set so that the very first pass of run() does the full setup before anything is drawn.
		m_ResetThread = true;
		// Every cursor image is decoded once here, on the constructing thread, so drawing never
		// has to load resources.
		getBitmapResource();

	}

	/**
	 * Decodes each cursor image from app resources into its field. The hide cursor uses the
	 * padding drawable, and the eighteen wait and appstarting frames are numbered 0 to 17 to match
	 * their counters.
	 */
	private void getBitmapResource() {
		m_bmpCursor_arrow = BitmapFactory.decodeResource(
				m_Context.getResources(), R.drawable.cursor_arrow);
		m_bmpCursor_beam = BitmapFactory.decodeResource(
				m_Context.getResources(), R.drawable.cursor_beam);
		m_bmpCursor_cross = BitmapFactory.decodeResource(
				m_Context.getResources(), R.drawable.cursor_cross);
		m_bmpCursor_ew = BitmapFactory.decodeResource(m_Context.getResources(),
				R.drawable.cursor_ew);
		m_bmpCursor_helpsel = BitmapFactory.decodeResource(
				m_Context.getResources(), R.drawable.cursor_helpsel);
		m_bmpCursor_link = BitmapFactory.decodeResource(
				m_Context.getResources(), R.drawable.cursor_link);
		m_bmpCursor_move = BitmapFactory.decodeResource(
				m_Context.getResources(), R.drawable.cursor_move);
		m_bmpCursor_nesw = BitmapFactory.decodeResource(
				m_Context.getResources(), R.drawable.cursor_nesw);
		m_bmpCursor_ns = BitmapFactory.decodeResource(m_Context.getResources(),
				R.drawable.cursor_ns);
		m_bmpCursor_nwse = BitmapFactory.decodeResource(
				m_Context.getResources(), R.drawable.cursor_nwse);
		m_bmpCursor_unavail = BitmapFactory.decodeResource(
				m_Context.getResources(), R.drawable.cursor_unavail);
		m_bmpCursor_uparrow = BitmapFactory.decodeResource(
				m_Context.getResources(), R.drawable.cursor_uparrow);
		m_bmpCursor_hide = BitmapFactory.decodeResource(
				m_Context.getResources(), R.drawable.padding);

		// wait
		m_bmpCursor_wait_0 = BitmapFactory.decodeResource(
				m_Context.getResources(), R.drawable.busy_0);
		m_bmpCursor_wait_1 = BitmapFactory.decodeResource(
				m_Context.getResources(), R.drawable.busy_1);
		m_bmpCursor_wait_2 = BitmapFactory.decodeResource(
				m_Context.getResources(), R.drawable.busy_2);
		m_bmpCursor_wait_3 = BitmapFactory.decodeResource(
				m_Context.getResources(), R.drawable.busy_3);
		m_bmpCursor_wait_4 = BitmapFactory.decodeResource(
				m_Context.getResources(), R.drawable.busy_4);
		m_bmpCursor_wait_5 = BitmapFactory.decodeResource(
				m_Context.getResources(), R.drawable.busy_5);
		m_bmpCursor_wait_6 = BitmapFactory.decodeResource(
				m_Context.getResources(), R.drawable.busy_6);
		m_bmpCursor_wait_7 = BitmapFactory.decodeResource(
				m_Context.getResources(), R.drawable.busy_7);
		m_bmpCursor_wait_8 = BitmapFactory.decodeResource(
				m_Context.getResources(), R.drawable.busy_8);
		m_bmpCursor_wait_9 = BitmapFactory.decodeResource(
				m_Context.getResources(), R.drawable.busy_9);
		m_bmpCursor_wait_10 = BitmapFactory.decodeResource(
				m_Context.getResources(), R.drawable.busy_10);
		m_bmpCursor_wait_11 = BitmapFactory.decodeResource(
				m_Context.getResources(), R.drawable.busy_11);
		m_bmpCursor_wait_12 = BitmapFactory.decodeResource(
				m_Context.getResources(), R.drawable.busy_12);
		m_bmpCursor_wait_13 = BitmapFactory.decodeResource(
				m_Context.getResources(), R.drawable.busy_13);
		m_bmpCursor_wait_14 = BitmapFactory.decodeResource(
				m_Context.getResources(), R.drawable.busy_14);
		m_bmpCursor_wait_15 = BitmapFactory.decodeResource(
				m_Context.getResources(), R.drawable.busy_15);
		m_bmpCursor_wait_16 = BitmapFactory.decodeResource(
				m_Context.getResources(), R.drawable.busy_16);
		m_bmpCursor_wait_17 = BitmapFactory.decodeResource(
				m_Context.getResources(), R.drawable.busy_17);

		// appstarting
		m_bmpCursor_appstarting_0 = BitmapFactory.decodeResource(
				m_Context.getResources(), R.drawable.arrow_working_0);
		m_bmpCursor_appstarting_1 = BitmapFactory.decodeResource(
				m_Context.getResources(), R.drawable.arrow_working_1);
		m_bmpCursor_appstarting_2 = BitmapFactory.decodeResource(
				m_Context.getResources(), R.drawable.arrow_working_2);
		m_bmpCursor_appstarting_3 = BitmapFactory.decodeResource(
				m_Context.getResources(), R.drawable.arrow_working_3);
		m_bmpCursor_appstarting_4 = BitmapFactory.decodeResource(
				m_Context.getResources(), R.drawable.arrow_working_4);
		m_bmpCursor_appstarting_5 = BitmapFactory.decodeResource(
				m_Context.getResources(), R.drawable.arrow_working_5);
		m_bmpCursor_appstarting_6 = BitmapFactory.decodeResource(
				m_Context.getResources(), R.drawable.arrow_working_6);
		m_bmpCursor_appstarting_7 = BitmapFactory.decodeResource(
				m_Context.getResources(), R.drawable.arrow_working_7);
		m_bmpCursor_appstarting_8 = BitmapFactory.decodeResource(
				m_Context.getResources(), R.drawable.arrow_working_8);
		m_bmpCursor_appstarting_9 = BitmapFactory.decodeResource(
				m_Context.getResources(), R.drawable.arrow_working_9);
		m_bmpCursor_appstarting_10 = BitmapFactory.decodeResource(
				m_Context.getResources(), R.drawable.arrow_working_10);
		m_bmpCursor_appstarting_11 = BitmapFactory.decodeResource(
				m_Context.getResources(), R.drawable.arrow_working_11);
		m_bmpCursor_appstarting_12 = BitmapFactory.decodeResource(
				m_Context.getResources(), R.drawable.arrow_working_12);
		m_bmpCursor_appstarting_13 = BitmapFactory.decodeResource(
				m_Context.getResources(), R.drawable.arrow_working_13);
		m_bmpCursor_appstarting_14 = BitmapFactory.decodeResource(
				m_Context.getResources(), R.drawable.arrow_working_14);
		m_bmpCursor_appstarting_15 = BitmapFactory.decodeResource(
				m_Context.getResources(), R.drawable.arrow_working_15);
		m_bmpCursor_appstarting_16 = BitmapFactory.decodeResource(
				m_Context.getResources(), R.drawable.arrow_working_16);
		m_bmpCursor_appstarting_17 = BitmapFactory.decodeResource(
				m_Context.getResources(), R.drawable.arrow_working_17);
	}

	/**
	 * Interrupts this thread, whichever thread calls it, and wakes anything waiting on this
	 * object's monitor.
	 */
	public void stopThread() {
		// Tests and sets this thread's interrupt flag, not the caller's. notifyAll requires
		// holding this object's monitor, hence the synchronized block.
		if (!isInterrupted()) {
			interrupt();
			synchronized (this) {
				notifyAll();
			}
		}
	}

	/**
	 * Logs the current minute and second, tagged with the given name, through the debug log.
	 */
	private void printTime(String funcName) {
		Calendar c = Calendar.getInstance();
		int curMinute = c.get(Calendar.MINUTE);
		int curSecond = c.get(Calendar.SECOND);
		Util_DebugLog.d(this.getClass().getName(), "[" + funcName + "] " + curMinute + " : " + curSecond);
	}

	@Override
	public void run()
	{
		// Thread.run only calls a Runnable target, and none is given here, so this returns at
		// once.
		super.run();
		// Counts the black-only passes drawn since the last rebuild.
		int count = 0;

		while (true)
		{
			// Checked at the top of each pass. An interrupt from stopThread, or the one set by the
			// small-resolution branch below, ends the loop on the next check.
			if (Thread.currentThread().isInterrupted()) {
				break;
			}
			if (m_Service_TCP != null)
			{
				// Waits in 300 ms steps until the service reports the surface created; an
				// interrupt ends the wait and the thread. With a null service this is only logged
				// and drawing goes ahead.
				if (!m_Service_TCP.m_bCreatedSurface)
				{
					try {
						Thread.currentThread().sleep(300, 0);
						Util_DebugLog.d(this.getClass().getName(), "[DecodingThreadVideo:Run] Thread.currentThread().sleep(100, 0)");
						Util_FileLog.write("[ERROR][DecodingThreadVideo:Run] Thread.currentThread().sleep(100, 0)");
						continue;
					} catch (InterruptedException e) {
						e.printStackTrace();
						// sleep clears the interrupt flag when it throws, so the flag is set again
						// to make the loop exit.
						Thread.currentThread().interrupt();
						continue;
					}
				}
			}
			else {
				Util_DebugLog.d(this.getClass().getName(), "[DecodingThreadVideo:Run] m_Service_TCP == null");
				Util_FileLog.write("[ERROR][DecodingThreadVideo:Run] m_Service_TCP == null");
			}

			// One canvas is locked per pass. The finally block posts it on every path out of the
			// try, including each continue, so no canvas stays locked into the next pass.
			try
			{
				// Get a Canvas from the SurfaceHolder
				m_Canvas = m_holder.lockCanvas();

				if(m_ResetThread)	//처음에 실행되게됨
				{
					Util_DebugLog.d(this.getClass().getName(), "[Thread : DecodingThreadVideo] Start Initializing.");

					// The feeder must be gone before the decoder is reopened and the bitmap
					// recycled, since it uses both.
					stopDecodingThread();

					// The width and height tested next, and used to configure the decoder, are
					// read from Req_SET_RESOLUTION_Argument after this update call.
					Req_SET_RESOLUTION_Argument.responseSuccess_UpdateVar();
					// When both sides are within HALF_MAX_BUFFERSIZE, this thread hands off: it
					// sets its own interrupt so the loop exits at the next check, clears the
					// canvas, and asks the service to switch to the GL surface view. The cleared
					// canvas is still posted by the finally block.
					if((Req_SET_RESOLUTION_Argument.width <= Data_Constant.HALF_MAX_BUFFERSIZE)
							&& (Req_SET_RESOLUTION_Argument.height <= Data_Constant.HALF_MAX_BUFFERSIZE))
					{
						Thread.currentThread().interrupt();
						m_Canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
						m_Service_TCP.ResetSurfaceView_ToGLSurfaceView();
						continue;
					}

					// ffmpeg obj init
					if(initFFmpeg_Video() == false)
					{
						Util_DebugLog.d(this.getClass().getName(), "error : [Thread : DecodingThreadVideo] initFFmpeg_Video() return false. Close ffmpeg resource again.");
						Util_FileLog.write("[ERROR][Thread : DecodingThreadVideo] initFFmpeg_Video() return false. Close ffmpeg resource again.");
						closeFFmpegVideo();
						Util_DebugLog.d(this.getClass().getName(), "[Thread : DecodingThreadVideo] closeFFmpegVideo() end.");
						initFFmpeg_Video();
						Util_DebugLog.d(this.getClass().getName(), "[Thread : DecodingThreadVideo] initFFmpeg_Video() end.");
					}

					//ffmpeg info init
					try {
						// The old bitmap is recycled inside createBitmap. That is only allowed
						// because the feeder that renders into it was joined above.
						mBitmap = createBitmap(mBitmap);
						// Null means the allocation failed. The service is told, and after 300 ms
						// the pass repeats with m_ResetThread still true, so the whole rebuild
						// runs again.
						if(mBitmap == null) {
							Util_DebugLog.d(this.getClass().getName(), "error : [Thread : DecodingThreadVideo] mBitmap is null. Restart thread.");
							Util_FileLog.write("[ERROR][Thread : DecodingThreadVideo] mBitmap is null. Restart thread.");
							m_Service_TCP.OutOfMemoryException();
							SystemClock.sleep(300);
							continue;
						}
					} catch (IOException e) {
						Util_DebugLog.d(this.getClass().getName(), "error : [Thread : DecodingThreadVideo] createBitmap IOEception.");
						Util_FileLog.write("[ERROR][DecodingThreadVideo]" + "[run]" + "createBitmap IOEception.");
						// m_ResetThread is still true here too, so the next pass retries the full
						// rebuild.
						continue;
					}

					// The feeder is started only after mBitmap exists, because its first rendered
					// frame goes straight into that bitmap.
					startDecodingThread();

					setSkipPframe();

					m_Service_TCP.m_bSetDecodingThread = false;
					// Clearing the flag ends the rebuild. The fields after it restore fit scale
					// and zero pan, so the new bitmap starts centred, and they schedule two black
					// passes.
					m_ResetThread = false;
					m_DrawBlackBMP = true;
					m_ScaleFactor_Pinch = 1.0f;
					m_bmpPadding_X = 0;
					m_MovePoint_X = 0;
					m_bmpPadding_Y = 0;
					m_MovePoint_Y = 0;
					m_ErrorCnt = 0;
				}
				else
				{
					// Recomputed every pass so that a change in canvas size is picked up. m_Width
					// and m_Height come from createBitmap.
					set_scaleFactor(m_Canvas, m_Width, m_Height);

					if (m_DrawBlackBMP) // true인동안은 Bitmap을 검은색으로 만듬
					{
						if (m_Canvas != null)
							m_Canvas.drawColor(Color.BLACK);
						count++;
						// For example, right after a rebuild: pass one raises count to 1, pass two
						// raises it to 2, which clears the flag, and pass three draws video.
						if (count == 2) // 검은색 2번 그림
						{
							m_DrawBlackBMP = false;
							count = 0;
						}
						continue;
					}

					// Should be called after initialized SurfaceView
					synchronized (m_holder) {
						// Holding the lock that the feeder takes around decodeAndScaling means a
						// frame is never drawn while it is being written.
						DrawBitmap(m_Canvas, mBitmap);
					}
				}
			} finally {
				// Make sure we don't leave the surface in an inconsistent
				// state
				if (m_Canvas != null)
					m_holder.unlockCanvasAndPost(m_Canvas);
			}
		}

		Util_DebugLog.d(this.getClass().getName(), "[Thread : DecodingThreadVideo] Exit Thread.");
		// Stopping the feeder before recycling is required, because the feeder renders into
		// mBitmap until it exits.
		stopDecodingThread();
		// Stores true, the opposite of the false stored at the end of each rebuild.
		m_Service_TCP.m_bSetDecodingThread = true;

		if(mBitmap != null)
			mBitmap.recycle();
	}

	/**
	 * Interrupts the feeder and waits for it to end. Its blocking take() throws on interrupt, so
	 * the join does not hang on an empty queue. An interrupt of this thread does not cut the wait
	 * short, since the callers then reopen the decoder or recycle the bitmap the feeder uses; it
	 * is kept for the caller.
	 */
	private void stopDecodingThread() {
		if(m_DecodingBitmapThread != null && m_DecodingBitmapThread.isAlive()) {
			m_DecodingBitmapThread.interrupt();
			boolean interrupted = false;
			// join is retried until the feeder has really ended. An interrupt of this thread is
			// only remembered and put back afterwards.
			while(m_DecodingBitmapThread.isAlive()) {
				try {
					m_DecodingBitmapThread.join();
				} catch (InterruptedException e) {
					Util_DebugLog.d(this.getClass().getName(), "[Thread : stopDecodingThread] InterruptedException.");
					interrupted = true;
				}
			}
			if(interrupted)
				Thread.currentThread().interrupt();
			Util_DebugLog.d(this.getClass().getName(), "[Thread : stopDecodingThread] Interrupted DecodingBitmapThread.");
		}
	}

	private void startDecodingThread() {
		Util_DebugLog.d(this.getClass().getName(), "[Thread : DecodingBitmap] Start DecodingBitmapThread.");
		m_DecodingBitmapThread = new DecodingBitmap();
		m_DecodingBitmapThread.start();
	}

	// 디코더의 width와 height로 bitmap create
	private Bitmap createBitmap(Bitmap preBitmap) throws IOException
	{
		// The previous bitmap is freed first, so both bitmaps never have to fit in memory at the
		// same time.
		if (preBitmap != null)
			preBitmap.recycle();

		m_Width = getMovieWidth();
		m_Height = getMovieHeight();
		// If the decoder reports a zero or negative size, the requested resolution is used. For
		// example, a 0x0 decoder with 1920x1080 requested gives a 1920x1080 ARGB_8888 bitmap of
		// 1920*1080*4 = 8,294,400 bytes.
		if(m_Width <= 0 || m_Height <= 0) {
			Util_DebugLog.d(this.getClass().getName(), "[createBitmap]" + "m_Width : " + m_Width);
			Util_DebugLog.d(this.getClass().getName(), "[createBitmap]" + "m_Height : " + m_Height);
			m_Width = Req_SET_RESOLUTION_Argument.width;
			m_Height = Req_SET_RESOLUTION_Argument.height;
		}

		Bitmap bitmap = null;

		try {
			// Each caught failure ends in a null return, which run() treats as out of memory. The
			// OutOfMemoryError path also asks for a garbage collection.
			bitmap = Bitmap.createBitmap(m_Width, m_Height, Bitmap.Config.ARGB_8888);
		} catch (NullPointerException ex) {
			Util_DebugLog.d(this.getClass().getName(), "[createBitmap] null pointer ex");
			Util_FileLog.write("[ERROR][DecodingThreadVideo]" + "[createBitmap]" + "interrupted Exception.");
			bitmap = null;
		} catch (IllegalArgumentException ex) {
			Util_DebugLog.d(this.getClass().getName(), "[createBitmap] illegarArg ex");
			Util_FileLog.write("[ERROR][DecodingThreadVideo]" + "[createBitmap]" + "illegarArg ex");
			bitmap = null;
		} catch (OutOfMemoryError ex) {
			Util_DebugLog.d(this.getClass().getName(), "[createBitmap] OutOfMemoryError ex");
			Util_FileLog.write("[ERROR][DecodingThreadVideo]" + "[createBitmap]" + "OutOfMemoryError ex");
			bitmap = null;
			System.gc();
		}

		return bitmap;
	}

	/**
	 * Runs four native steps in order, each only when the previous one returned zero or more. It
	 * returns true only when all four succeed, and it sizes the codec context from the requested
	 * resolution.
	 */
	private boolean initFFmpeg_Video() {
		boolean res = false;
		int ret;
		ret = findVideoDecoder();
		if(ret < 0) {
			Util_DebugLog.d(this.getClass().getName(), "error : [initFFmpeg_Video] findDecoder() return = " + ret);
			Util_FileLog.write("[ERROR][DecodingThreadVideo]" + "[initFFmpeg_Video]" + "findDecoder() return = " + ret);
		} else {
			ret = openVideoCodec();
			if(ret < 0) {
				Util_DebugLog.d(this.getClass().getName(), "error : [initFFmpeg_Video] openCodec() return = " + ret);
				Util_FileLog.write("[ERROR][DecodingThreadVideo]" + "[initFFmpeg_Video]" + "openCodec() return = " + ret);
			} else {
				ret = setVideoCodecContextLargeScreen(Req_SET_RESOLUTION_Argument.width, Req_SET_RESOLUTION_Argument.height);
				if(ret < 0) {
					Util_DebugLog.d(this.getClass().getName(), "error : [initFFmpeg_Video] FFmpeg(Video): setVideoCodecContextLargeScreen() return = " + ret);
					Util_FileLog.write("[ERROR][DecodingThreadVideo]" + "[initFFmpeg_Video]" + "FFmpeg(Video): setVideoCodecContextLargeScreen() return = " + ret);
				} else {
					ret = allocVideoFrame();
					if(ret < 0) {
						Util_DebugLog.d(this.getClass().getName(), "error : [initFFmpeg_Video] FFmpeg(Video): allocFrame() return = " + ret);
						Util_FileLog.write("[ERROR][DecodingThreadVideo]" + "[initFFmpeg_Video]" + "FFmpeg(Video): allocFrame() return = " + ret);
					} else {
						res = true;
					}
				}
			}
		}


		return res;
	}


	private void setScreenDataToPacket(byte[] buff, int flags) {
		// Always passes the whole array as one packet. A negative result is only logged, and the
		// caller still renders afterwards.
		int ret = setVideoPacket(buff, buff.length, flags);
		if (ret < 0) {
			Util_DebugLog.d(this.getClass().getName(), "error : [setScreenDataToPacket] FFmpeg(Video): setPacket(byte[] buff) return = " + ret);
			Util_DebugLog.d(this.getClass().getName(), "error : [setScreenDataToPacket] FFmpeg(Video): setPacket(byte[] buff) buff.length = " + buff.length);
			Util_FileLog.write("[ERROR][DecodingThreadVideo]" + "[setScreenDataToPacket]" + "FFmpeg(Video): setPacket(byte[] buff) return = " + ret);
			Util_FileLog.write("[ERROR][DecodingThreadVideo]" + "[setScreenDataToPacket]" + "FFmpeg(Video): setPacket(byte[] buff) buff.length = " + buff.length);
		}
	}

	/**
	 * Runs on the feeder thread and renders the latest frame into the given bitmap. Only -3 is
	 * counted: five -3 results in a row set m_ResetThread, which the render loop acts on in its
	 * next pass by stopping this feeder. For example, -3,-3,0,-3 leaves the count at 1, because
	 * the 0 cleared it.
	 */
	private void decodeAndScaling(Bitmap bitmap) {
		int ret = renderVideoFrame(bitmap);
		if (ret < 0) {
			Util_DebugLog.d(this.getClass().getName(), "error : [decodeAndScaling] FFmpeg(Video): renderFrame(bitmap) return = " + ret);
			Util_DebugLog.d(this.getClass().getName(), "error : [decodeAndScaling]" + " Req_SET_RESOLUTION_Argument.width : " + Req_SET_RESOLUTION_Argument.width + "    Req_SET_RESOLUTION_Argument.height : " + Req_SET_RESOLUTION_Argument.height);
			Util_FileLog.write("[ERROR][DecodingThreadVideo]" + "[decodeAndScaling]" + "FFmpeg(Video): renderFrame(bitmap) return = " + ret);
			if ((ret == -3)) {
				m_ErrorCnt++;

				// 검은 화면이 5번 연속되면 쓰레드 리셋
				if ((m_ErrorCnt == 5)) {
					// The count is cleared here too, so a new run of five is needed before the
					// next rebuild is requested.
					m_ResetThread = true;
					m_ErrorCnt = 0;
					Util_DebugLog.d(this.getClass().getName(), "error : [decodeAndScaling] FFmpeg(Video): renderFrame(bitmap) return == -3.  Continue Black Screen. ");
					Util_FileLog.write("[ERROR][DecodingThreadVideo]" + "[decodeAndScaling]" + "FFmpeg(Video): Continue BlackScreen => Reset Thread.");
				}
			} else {
				m_ErrorCnt = 0;
			}
		} else {
			m_ErrorCnt = 0;
		}
	}

	/**
	 * Feeder thread that consumes encoded frames; run() owns its lifetime through
	 * startDecodingThread and stopDecodingThread.
	 */
	class DecodingBitmap extends Thread {

		byte[] frameBuf = null;
		/**
		 * Per-feeder flag, so each new feeder created by a rebuild sends flag 1 with its first
		 * packet and 0 after that.
		 */
		boolean firstpacket = true;
		@Override
		public void run() {
			// Sets the service's static flag the first time any feeder starts; later feeders find
			// it already true.
			if (!Network_Service_TCP.m_bStartScreenActivity) {
				Network_Service_TCP.m_bStartScreenActivity = true;
			}
			while(true) {
				if(Thread.currentThread().isInterrupted()) {
					break;
				}
				try {
					// take blocks until a buffer arrives. An interrupt makes it throw, which is
					// how stopDecodingThread ends a feeder that is waiting on an empty queue.
					frameBuf = m_Service_TCP.m_BQ_Screen_Encoded.take();
					if(firstpacket)
					{
						setScreenDataToPacket(frameBuf, 1);
						firstpacket = false;
					}
					else {
						setScreenDataToPacket(frameBuf, 0);
					}
					// Under the lock the render thread draws mBitmap with, so no frame is drawn
					// half written.
					synchronized (m_holder) {
						decodeAndScaling(mBitmap);
					}
				} catch (InterruptedException e) {
					Util_DebugLog.d(this.getClass().getName(), "error : [DecodingBitmap][run] interrupted Exception.");
					Util_FileLog.write("[ERROR][DecodingBitmap]" + "[run]" + "interrupted Exception.");
					// The throw cleared the interrupt flag, so it is set again and the loop breaks
					// on its next check.
					Thread.currentThread().interrupt();
				}
			}
			// The feeder closes the native decoder when it exits, so once stopDecodingThread's
			// join returns, the decoder is already closed before a rebuild opens it again.
			closeFFmpegVideo();
			Util_DebugLog.d(this.getClass().getName(), "[Thread : DecodingBitmap] Exit Thread.");
		}

	}

	/**
	 * Picks the fit factor that makes the whole bitmap fit the canvas and leaves the old value
	 * when the canvas is null. For example, canvas 2560x1600 with bitmap 1280x720 gives ratios 2.0
	 * and 2.22, so 2.0 is used (2560x1440). Canvas 1280x800 with bitmap 1920x1080 takes the shrink
	 * branch: 1.5 is at least 1.35, so the factor is 1280/1920, giving about 1280x720.
	 */
	public void set_scaleFactor(Canvas canvas, float bmp_width, float bmp_height) {
		if(canvas != null) {
			m_CanvasWidth = canvas.getWidth();
			float canvas_width = (float) m_CanvasWidth;
			m_CanvasHeight = canvas.getHeight();
			float canvas_height = (float) m_CanvasHeight;

			if (canvas_width >= bmp_width && canvas_height >= bmp_height) //img가 작을때는 화면을 확대
			{
				if (canvas_width == bmp_width && canvas_height == bmp_height)
					m_ScaleFactor = 1.0f; //비율 1:1
				else if ((canvas_width / bmp_width) >= (canvas_height / bmp_height)) //height 비율에 맞춤
					m_ScaleFactor = canvas_height / bmp_height;
				else if ((canvas_width / bmp_width) < (canvas_height / bmp_height)) // width 비율에 맞춤
					m_ScaleFactor = canvas_width / bmp_width;
				else
				{
					Util_DebugLog.d(this.getClass().getName(), "error : [scaleCanvas] Unkown Case. bmp_width : " + bmp_width + "   bmp_height : " + bmp_height);
					Util_FileLog.write("[ERROR][DecodingThreadVideo]" + "[set_scaleFactor]" + "Unkown Case. bmp_width : " + bmp_width + "   bmp_height : " + bmp_height);
				}
			}
			else	//img가 클때는 화면을 축소
			{
				if (bmp_width / canvas_width >= bmp_height / canvas_height) //가로길이가 더 길때
					m_ScaleFactor = canvas_width / bmp_width;
				else
					m_ScaleFactor = canvas_height / bmp_height;
			}
		}
	}

	private void drawCursorBitmap(Canvas canvas, Paint paint) {
		// Positions are in bitmap units: DrawBitmap has already scaled the canvas, so the cursor
		// lands at the same place on the bitmap at any zoom.
		float new_x = m_bmpPadding_X + m_MovePoint_X + m_cursor_pos_x;
		float new_y = m_bmpPadding_Y + m_MovePoint_Y + m_cursor_pos_y;

		// bitmap 별로 hotspot이 달라 구분함
		if(Req_PC_SETINFO_Structure.OS_type == Data_Constant.OS_TYPE_MAC) {
			// For OS_TYPE_MAC, the cursor bitmap from Data_Cursor is drawn only when it exists and
			// the position is not (0,0); otherwise the hide image is drawn.
			if(Data_Cursor.m_Bitmap != null && (m_cursor_pos_x != 0 || m_cursor_pos_y != 0)) {
				canvas.drawBitmap(Data_Cursor.m_Bitmap, new_x, new_y, paint);
			} else {
				canvas.drawBitmap(m_bmpCursor_hide, new_x, new_y, paint);
			}
		} else {
			// Leaving an animated type sets its counter back to 0, so the animation restarts from
			// frame 0 the next time that type appears.
			if(m_cursor_type != Data_Constant.LONGAN_CURSOR_TYPE_WAIT) //wait
				cursor_type_wait_count = 0;
			if(m_cursor_type != Data_Constant.LONGAN_CURSOR_TYPE_APPSTARTING) //appstarting
				cursor_type_appstarting_count = 0;
			switch (m_cursor_type) {
				case Data_Constant.LONGAN_CURSOR_TYPE_ARROW: // arrow는 left up이 (0,0) hotspot
					canvas.drawBitmap(m_bmpCursor_arrow, new_x, new_y, paint);
					break;
				case Data_Constant.LONGAN_CURSOR_TYPE_UPARROW:
					canvas.drawBitmap(m_bmpCursor_uparrow, new_x, new_y, paint);
					break;
				case Data_Constant.LONGAN_CURSOR_TYPE_IBEAM:
					canvas.drawBitmap(m_bmpCursor_beam, new_x, new_y, paint);
					break;
				case Data_Constant.LONGAN_CURSOR_TYPE_WAIT:
					if (cursor_type_wait_count == 0)
						canvas.drawBitmap(m_bmpCursor_wait_0, new_x, new_y, paint);
					else if (cursor_type_wait_count == 1)
						canvas.drawBitmap(m_bmpCursor_wait_1, new_x, new_y, paint);
					else if (cursor_type_wait_count == 2)
						canvas.drawBitmap(m_bmpCursor_wait_2, new_x, new_y, paint);
					else if (cursor_type_wait_count == 3)
						canvas.drawBitmap(m_bmpCursor_wait_3, new_x, new_y, paint);
					else if (cursor_type_wait_count == 4)
						canvas.drawBitmap(m_bmpCursor_wait_4, new_x, new_y, paint);
					else if (cursor_type_wait_count == 5)
						canvas.drawBitmap(m_bmpCursor_wait_5, new_x, new_y, paint);
					else if (cursor_type_wait_count == 6)
						canvas.drawBitmap(m_bmpCursor_wait_6, new_x, new_y, paint);
					else if (cursor_type_wait_count == 7)
						canvas.drawBitmap(m_bmpCursor_wait_7, new_x, new_y, paint);
					else if (cursor_type_wait_count == 8)
						canvas.drawBitmap(m_bmpCursor_wait_8, new_x, new_y, paint);
					else if (cursor_type_wait_count == 9)
						canvas.drawBitmap(m_bmpCursor_wait_9, new_x, new_y, paint);
					else if (cursor_type_wait_count == 10)
						canvas.drawBitmap(m_bmpCursor_wait_10, new_x, new_y, paint);
					else if (cursor_type_wait_count == 11)
						canvas.drawBitmap(m_bmpCursor_wait_11, new_x, new_y, paint);
					else if (cursor_type_wait_count == 12)
						canvas.drawBitmap(m_bmpCursor_wait_12, new_x, new_y, paint);
					else if (cursor_type_wait_count == 13)
						canvas.drawBitmap(m_bmpCursor_wait_13, new_x, new_y, paint);
					else if (cursor_type_wait_count == 14)
						canvas.drawBitmap(m_bmpCursor_wait_14, new_x, new_y, paint);
					else if (cursor_type_wait_count == 15)
						canvas.drawBitmap(m_bmpCursor_wait_15, new_x, new_y, paint);
					else if (cursor_type_wait_count == 16)
						canvas.drawBitmap(m_bmpCursor_wait_16, new_x, new_y, paint);
					else if (cursor_type_wait_count == 17)
						canvas.drawBitmap(m_bmpCursor_wait_17, new_x, new_y, paint);
					// The counter moves one frame per drawn pass and wraps after frame 17, so a
					// full cycle takes eighteen passes.
					cursor_type_wait_count++;
					if (cursor_type_wait_count >= 18) {
						cursor_type_wait_count = 0;
					}
					break;
				case Data_Constant.LONGAN_CURSOR_TYPE_APPSTARTING:
					if (cursor_type_appstarting_count == 0)
						canvas.drawBitmap(m_bmpCursor_appstarting_0, new_x, new_y, paint);
					else if (cursor_type_appstarting_count == 1)
						canvas.drawBitmap(m_bmpCursor_appstarting_1, new_x, new_y, paint);
					else if (cursor_type_appstarting_count == 2)
						canvas.drawBitmap(m_bmpCursor_appstarting_2, new_x, new_y, paint);
					else if (cursor_type_appstarting_count == 3)
						canvas.drawBitmap(m_bmpCursor_appstarting_3, new_x, new_y, paint);
					else if (cursor_type_appstarting_count == 4)
						canvas.drawBitmap(m_bmpCursor_appstarting_4, new_x, new_y, paint);
					else if (cursor_type_appstarting_count == 5)
						canvas.drawBitmap(m_bmpCursor_appstarting_5, new_x, new_y, paint);
					else if (cursor_type_appstarting_count == 6)
						canvas.drawBitmap(m_bmpCursor_appstarting_6, new_x, new_y, paint);
					else if (cursor_type_appstarting_count == 7)
						canvas.drawBitmap(m_bmpCursor_appstarting_7, new_x, new_y, paint);
					else if (cursor_type_appstarting_count == 8)
						canvas.drawBitmap(m_bmpCursor_appstarting_8, new_x, new_y, paint);
					else if (cursor_type_appstarting_count == 9)
						canvas.drawBitmap(m_bmpCursor_appstarting_9, new_x, new_y, paint);
					else if (cursor_type_appstarting_count == 10)
						canvas.drawBitmap(m_bmpCursor_appstarting_10, new_x, new_y, paint);
					else if (cursor_type_appstarting_count == 11)
						canvas.drawBitmap(m_bmpCursor_appstarting_11, new_x, new_y, paint);
					else if (cursor_type_appstarting_count == 12)
						canvas.drawBitmap(m_bmpCursor_appstarting_12, new_x, new_y, paint);
					else if (cursor_type_appstarting_count == 13)
						canvas.drawBitmap(m_bmpCursor_appstarting_13, new_x, new_y, paint);
					else if (cursor_type_appstarting_count == 14)
						canvas.drawBitmap(m_bmpCursor_appstarting_14, new_x, new_y, paint);
					else if (cursor_type_appstarting_count == 15)
						canvas.drawBitmap(m_bmpCursor_appstarting_15, new_x, new_y, paint);
					else if (cursor_type_appstarting_count == 16)
						canvas.drawBitmap(m_bmpCursor_appstarting_16, new_x, new_y, paint);
					else if (cursor_type_appstarting_count == 17)
						canvas.drawBitmap(m_bmpCursor_appstarting_17, new_x, new_y, paint);
					cursor_type_appstarting_count++;
					if (cursor_type_appstarting_count >= 18) {
						cursor_type_appstarting_count = 0;
					}
					break;
				case Data_Constant.LONGAN_CURSOR_TYPE_CROSS:
					canvas.drawBitmap(m_bmpCursor_cross, new_x, new_y, paint);
					break;
				case Data_Constant.LONGAN_CURSOR_TYPE_SIZENWSE: // 정중앙이 hotspot
					// These images are shifted 16 units up and left, so their hotspot falls on the
					// cursor position instead of their top-left corner.
					canvas.drawBitmap(m_bmpCursor_nwse, new_x - 16, new_y - 16, paint);
					break;
				case Data_Constant.LONGAN_CURSOR_TYPE_SIZENESW: // 정중앙이 hotspot
					canvas.drawBitmap(m_bmpCursor_nesw, new_x - 16, new_y - 16, paint);
					break;
				case Data_Constant.LONGAN_CURSOR_TYPE_SIZEWE: // 가로 방향 중앙이 hotspot
					canvas.drawBitmap(m_bmpCursor_ew, new_x - 16, new_y, paint);
					break;
				case Data_Constant.LONGAN_CURSOR_TYPE_SIZENS: // 세로 방향 중앙이 hotspot
					canvas.drawBitmap(m_bmpCursor_ns, new_x, new_y - 16, paint);
					break;
				case Data_Constant.LONGAN_CURSOR_TYPE_HAND:
					canvas.drawBitmap(m_bmpCursor_link, new_x, new_y, paint);
					break;
				case Data_Constant.LONGAN_CURSOR_TYPE_SIZEALL: // 정중앙이 hotspot
					canvas.drawBitmap(m_bmpCursor_move, new_x - 16, new_y - 16, paint);
					break;
				case Data_Constant.LONGAN_CURSOR_TYPE_NO:
					canvas.drawBitmap(m_bmpCursor_unavail, new_x, new_y, paint);
					break;
				case Data_Constant.LONGAN_CURSOR_TYPE_HELP:
					canvas.drawBitmap(m_bmpCursor_helpsel, new_x, new_y, paint);
					break;
				case Data_Constant.LONGAN_CURSOR_TYPE_OUTOFSIGHT:
					canvas.drawBitmap(m_bmpCursor_arrow, new_x, new_y, paint);
					break;
				case Data_Constant.LONGAN_CURSOR_TYPE_UNKNOWN: // don't update cursor
					// The arrow is drawn only for a non-zero position. Cursor types with no case
					// here draw nothing at all.
					if (m_cursor_pos_x != 0 || m_cursor_pos_y != 0)
						canvas.drawBitmap(m_bmpCursor_arrow, new_x, new_y, paint);
					break;
			}
		}
	}

	// 이동량(m_MovePoint)을 화면 범위 안으로 제한하고 Matrix에 반영
	private void set_Matrix() {
		// Panning is possible only when the zoomed bitmap is at least as wide as the canvas. For
		// example, canvas 1000 wide, bitmap 800 and total factor 2.5 give 2000 and padding -200. A
		// pan of 250 makes 50, which is at least -3, so it is set to 200, putting the left edge at
		// the canvas left. A pan of -250 makes -50, which is at most 3, so it is set to -200, and
		// the right edge meets the canvas right.
		if (m_CanvasWidth <= (m_Width * m_ScaleFactor
				* m_ScaleFactor_Pinch)) // 비율 같을때는 '='
		{
			if (m_bmpPadding_X > 0) {
				m_MovePoint_X = 0;
			}
			// 수평 방향을 가운데정렬
			else if (m_bmpPadding_X == 0) { // 화면사이즈 = bmp사이즈 => 가운데정렬
				m_MovePoint_X = 0;
			}
			// X축이동하면 m_MovePoint_X가 양수or음수가 될 수 있음.
			else if (m_bmpPadding_X < 0) { // 화면사이즈 < bmp사이즈 => 이동 허용
				// 수평 방향으로 오른쪽으로 당겼을때.
				if (m_MovePoint_X > 0) {
					// The 3-unit margin also snaps values near the edge. For example, a pan of 198
					// with padding -200 gives -2, which is at least -3, so it becomes exactly 200.
					if ((m_MovePoint_X + m_bmpPadding_X) >= -3)
						m_MovePoint_X = m_bmpPadding_X * -1; // 왼쪽 끝에 맞춤
				}
				// 수평 방향으로 왼쪽으로 당겼을때.
				else if (m_MovePoint_X < 0) {
					if (m_MovePoint_X - m_bmpPadding_X <= 3)
						m_MovePoint_X = m_bmpPadding_X; // 오른쪽 끝에 맞춤
				}
			}
		}
		else if (m_CanvasWidth > (m_Width * m_ScaleFactor * m_ScaleFactor_Pinch))
			m_MovePoint_X = 0;

		if (m_CanvasHeight <= (m_Height * m_ScaleFactor
				* m_ScaleFactor_Pinch))// 비율 같을때는 '='
		{
			if (m_bmpPadding_Y > 0) {
				m_MovePoint_Y = 0;
			}
			// 수직 방향을 가운데정렬
			else if (m_bmpPadding_Y == 0) {
				m_MovePoint_Y = 0;
			}
			// Y축이동하면 m_MovePoint_Y가 양수or음수가 될 수 있음.
			else if (m_bmpPadding_Y < 0) {// 화면사이즈 < bmp사이즈 => 이동 허용
				// 수직 방향으로 아래로 당겼을때.
				if (m_MovePoint_Y > 0) {
					// Same clamp as horizontal: a pan of -padding puts the top edge at the canvas
					// top, and a pan of padding puts the bottom edge at the canvas bottom.
					if ((m_MovePoint_Y + m_bmpPadding_Y) >= -3)
						m_MovePoint_Y = m_bmpPadding_Y * -1;
				}
				// 수직 방향으로 위로 당겼을때.
				else if (m_MovePoint_Y < 0) {
					if (m_MovePoint_Y - m_bmpPadding_Y <= 3)
						m_MovePoint_Y = m_bmpPadding_Y;
				}
			}
		}
		else if (m_CanvasHeight > (m_Height * m_ScaleFactor * m_ScaleFactor_Pinch))
			m_MovePoint_Y = 0;

		// The offset stays in unscaled units because the canvas scale set in DrawBitmap is applied
		// on top of this translation.
		m_bmpLeft = m_bmpPadding_X + m_MovePoint_X;
		m_bmpTop = m_bmpPadding_Y + m_MovePoint_Y;

		m_Matrix.setTranslate(m_bmpLeft, m_bmpTop);
		m_Matrix.getValues(m_values);
	}

	/**
	 * Only called from run() while holding the m_holder lock. Padding and matrix are recomputed on
	 * every frame from the current factors and pan.
	 */
	private void DrawBitmap(Canvas canvas, Bitmap bitmap) {
		if (bitmap != null && canvas != null) {
			// The scale applies to everything drawn afterwards on this canvas, cursor included. A
			// fresh canvas is locked every pass, so the scale does not build up from one pass to
			// the next.
			canvas.scale(m_ScaleFactor * m_ScaleFactor_Pinch,
					m_ScaleFactor * m_ScaleFactor_Pinch);

			// Dividing by the total factor turns canvas pixels into unscaled units. For example,
			// canvas 2560x1600, bitmap 1280x720 and factor 2 give X padding (2560-2560)/2/2 = 0
			// and Y padding (1600-1440)/2/2 = 40, which is an 80-pixel band above and below on
			// screen.
			m_bmpPadding_X = (canvas.getWidth() - (bitmap.getWidth()
					* m_ScaleFactor * m_ScaleFactor_Pinch)) / 2
					/ (m_ScaleFactor * m_ScaleFactor_Pinch);
			m_bmpPadding_Y = (canvas.getHeight() - (bitmap.getHeight()
					* m_ScaleFactor * m_ScaleFactor_Pinch)) / 2
					/ (m_ScaleFactor * m_ScaleFactor_Pinch);

			set_Matrix();
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setFilterBitmap(true);
			paint.setDither(true);
			// Clears the whole canvas first, so the padding bands and the previous frame do not
			// show through.
			canvas.drawColor(Color.BLACK);
			canvas.drawBitmap(bitmap, m_Matrix, paint);

			drawCursorBitmap(canvas, paint);
		}
	}

	/**
	 * Installed by the constructor as the process-wide default. It logs every stack frame of the
	 * throwable to both logs, waits five seconds, then ends the process.
	 */
	public class UncaughtExceptionHandlerClass implements Thread.UncaughtExceptionHandler {

		@Override
		public void uncaughtException(Thread thread, Throwable ex) {
			StackTraceElement[] elem = ex.getStackTrace();
			for (int i = 0; i < elem.length; i++) {
				Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(),"[UncaughtException]" + elem[i]);
				Util_DebugLog.d(this.getClass().getName(),"[UncaughtException]" + elem[i]);
			}

			// An interrupt during the wait is ignored and shutdown carries on.
			try { Thread.sleep(5000); } catch (InterruptedException e) { }

			// This will get the process ID of itself and then kill the whole process
			android.os.Process.killProcess(android.os.Process.myPid());

			System.exit(10); // kill off the crashed app

			m_UncaughtExceptionHandler.uncaughtException(thread, ex); // Calling the system's "Force Close" process
		}
	}

	/** * Native Functions */
	//FFmpeg
	public native static int findVideoDecoder();
	/**
	 * Native entry points bound from the library loaded in the static block. Callers treat a
	 * negative int as failure, except the two size getters, whose results are taken as width and
	 * height.
	 */
	public native static int openVideoCodec();
	public native static int getMovieWidth();
	public native static int setVideoCodecContextLargeScreen(int width, int height);
	public native static int setVideoPacket(byte[] buff, int buf_size, int flag);
	public native static int renderVideoFrame(Bitmap bitmap);
	public native static int fillRGBFrame();
	public native static int setSkipPframe();
	public native static int allocVideoFrame();
	public native static int closeFFmpegVideo();
	public native static int getMovieHeight();

	/** * Static Initializer */
	static {
		// The ARM check only logs. The library file loaded is chosen by NEON support, and if
		// loading fails the error is caught and logged, so the class still loads and each native
		// method throws UnsatisfiedLinkError when first called.
		try {// Neon or Non-Neon
			if(CPUChecker.isArmCPU()){
				Util_DebugLog.d("DecodingThreadVideo", "[loadLibrary] This is ARM CPU.");
				Util_FileLog.write("[INFO][DecodingThreadVideo]" + "[loadLibrary]" + " This is ARM CPU.");
			}else{
				Util_DebugLog.d("DecodingThreadVideo", "error : [loadLibrary] This is not ARM CPU.");
				Util_FileLog.write("[ERROR][DecodingThreadVideo]" + "[loadLibrary]" + " This is not ARM CPU.");
			}

			if(CPUChecker.isSupportNeon()){
				Util_DebugLog.d("DecodingThreadVideo", "[loadLibrary] Load shared library libjjongffmpeg.so");
				Util_FileLog.write("[INFO][DecodingThreadVideo]" + "[loadLibrary]" + " library libjjongffmpeg.so");
				System.loadLibrary("jjongffmpeg");
			}else{
				Util_DebugLog.d("DecodingThreadVideo", "[loadLibrary] Load shared library libjjongffmpegNonNeon.so");
				Util_FileLog.write("[INFO][DecodingThreadVideo]" + "[loadLibrary]" + " library libjjongffmpegNonNeon.so");
				System.loadLibrary("jjongffmpegNonNeon");
			}
		} catch (UnsatisfiedLinkError e) {
			Util_DebugLog.d("DecodingThreadVideo", "error : [loadLibrary] Native code library failed to load.");
			Util_FileLog.write("[ERROR][DecodingThreadVideo]" + "[loadLibrary]" + " Native code library failed to load.");
		}
	}

}
