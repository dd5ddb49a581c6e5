/*
 * Runs a bound Android service that owns five TCP socket wrappers (USBC, control, screen, cursor
 * and HID), the bounded queues their data passes through, and the worker threads that drain those
 * queues. Each socket callback either reports a status code with null data or hands over a
 * fragment. The fragment is pushed into a queue that is cleared rather than blocking when full.
 * Combine threads reassemble fragments, and a parser thread feeds finished control packets to
 * Network_Parser_ControlPacket, whose callbacks drive the connection handshake. Battery and screen
 * broadcasts, a no-response checker and parser failures tear a session down through one of two
 * reset paths, and every outcome reaches the client through the single registered ICallback_TCP.
 */
package com.jalvalio.eltwomonusb;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.widget.Toast;

import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * One instance serves every bound client. onCreate builds the sockets, parser and threads once,
 * and they live until onDestroy. The boolean state flags are plain fields that socket callback
 * threads, worker threads and broadcast receivers all read and write. Only m_bReceivedData and
 * m_bADB_Enabled are atomic, and only the cursor data has an explicit lock.
 */
public class Network_Service_TCP extends Service{

    /**
     * Holds the single listener for everything this service reports. It is null until
     * registerCallback_TCP runs, and a later registration replaces the earlier one. While it is
     * null, sendMsgToActivity logs and discards each message, so events raised before a client
     * registers are lost rather than queued.
     */
    public Network_Service_TCP.ICallback_TCP m_Callback_TCP;
    Context m_Context;

    /**
     * onBind returns this same binder to every client, so all bound clients reach the one service
     * object through TCP_LocalBinder.getService.
     */
    public final IBinder m_Binder = new TCP_LocalBinder();

    public class TCP_LocalBinder extends Binder {
        /**
         * This method is package-private, so only classes in this package can turn the IBinder
         * they receive into the service instance after casting it to TCP_LocalBinder.
         */
        Network_Service_TCP getService() {
            // Return this service instance so clients can call public methods
            return Network_Service_TCP.this;
        }
    }

    /**
     * Keeps a reference to the outer instance for the anonymous callbacks, where this means the
     * callback object. Success_Initializing passes it to Thread_QueueCntTransfer.
     */
    Network_Service_TCP m_Service = this;

    //소켓 변수
    public Network_Socket_USBC m_Socket_USBC = null;
    public Network_Socket_Control m_Socket_Control = null;
    public Network_Socket_ScreenData m_Socket_ScreenData = null;
    public Network_Socket_CursorData m_Socket_CursorData = null;
    public Network_Socket_HIDData m_Socket_HIDData = null;

    public Network_Parser_ControlPacket m_Parser_ControlPacket = null;

    //큐 변수
    public BlockingQueue<byte[]> m_BQ_Control_Packet = new ArrayBlockingQueue<byte[]>(Data_Constant.QUEUE_MAX_SIZE_LOWDELAY);//조각난 패킷을 붙이기 위한 공간
    /**
     * Each queue's capacity comes from Data_Constant: LOWDELAY for the control and screen queues,
     * MUCHDELAY for the HID and cursor queues. The socket callbacks compare size() against the
     * same constant that built the queue they feed, so their full-queue check always matches that
     * queue's capacity.
     */
    public BlockingQueue<byte[]> m_BQ_USBC_Packet = new ArrayBlockingQueue<byte[]>(Data_Constant.QUEUE_MAX_SIZE_LOWDELAY);
    //다 붙어서 만들어진 패킷.
    public BlockingQueue<byte[]> m_BQ_Control = new ArrayBlockingQueue<byte[]>(Data_Constant.QUEUE_MAX_SIZE_LOWDELAY);
    //  ScreenData Queue
    public BlockingQueue<byte[]> m_BQ_Screen_Packet = new ArrayBlockingQueue<byte[]>(Data_Constant.QUEUE_MAX_SIZE_LOWDELAY);//조각난 패킷을 붙이기 위한 공간
    /**
     * The screen combine thread writes reassembled frames into m_BQ_Screen_Encoded. Within this
     * class, the three decoded-plane queues below are only cleared, in clearAllQueue, along with
     * the rest.
     */
    public BlockingQueue<byte[]> m_BQ_Screen_Encoded = new ArrayBlockingQueue<byte[]>(Data_Constant.QUEUE_MAX_SIZE_LOWDELAY);
    public BlockingQueue<byte[]> m_BQ_Screen_Decoded_Y = new ArrayBlockingQueue<byte[]>(Data_Constant.QUEUE_MAX_SIZE_LOWDELAY);
    public BlockingQueue<byte[]> m_BQ_Screen_Decoded_U = new ArrayBlockingQueue<byte[]>(Data_Constant.QUEUE_MAX_SIZE_LOWDELAY);
    public BlockingQueue<byte[]> m_BQ_Screen_Decoded_V = new ArrayBlockingQueue<byte[]>(Data_Constant.QUEUE_MAX_SIZE_LOWDELAY);


    //  HIDData Queue
    public BlockingQueue<byte[]> m_BQ_HID = new ArrayBlockingQueue<byte[]>(Data_Constant.QUEUE_MAX_SIZE_MUCHDELAY);

    //  CursorData Queue
    public BlockingQueue<byte[]> m_BQ_Cursor_Packet = new ArrayBlockingQueue<byte[]>(Data_Constant.QUEUE_MAX_SIZE_MUCHDELAY);//조각난 패킷을 붙이기 위한 공간

    /**
     * Per-session workers. The connection checker is replaced on each control-socket accept, and
     * the queue-count transfer thread is created on each successful initialization. stopAllThread
     * interrupts both. The USB debugging checker is created once in onCreate and is interrupted
     * only in onDestroy.
     */
    Thread_Socket_ConnectionChecker m_Thread_ConnectionChk = null;
    Thread_USBDebugging_Checker m_Thread_USBDebuggingChk = null;
    Thread_WifiChecker m_Thread_WifiChecker = null;
    Thread_QueueCntTransfer m_QueueCntTransfer = null;

    //클라이언트의 동작상태를 정의하는 변수들
    public boolean m_bUSB_Connected = false;

    /**
     * Set true when the USBC socket is accepted and back to false when the cursor socket is
     * accepted, so it spans the window in which the data sockets are being accepted.
     */
    public boolean m_bisSocketAccepting = false;

    /**
     * Set true just before the parser starts initializing. In this class only Success_Initializing
     * clears it.
     */
    public boolean m_bisInitializing = false;

    public boolean m_bLandscape_ScreenAct = false;

    public boolean m_bSetDecodingThread = false;
    public int m_FirstDecodeFrameCnt = 0;
    public boolean m_bFirstDataDecoded = false;

    public boolean m_bOnSetResolution = false;

    boolean m_bCreatedSurface = false;


    /**
     * Static, so it is visible without a service reference. The reset methods raise it only for
     * the duration of the socket-closing step and lower it again before threads are stopped and
     * queues cleared.
     */
    public static boolean m_bisClosingNetwork = false;//연결을 종료하는 중인지를 확인하는 변수.

    /**
     * These three combine threads and the parser thread are started once in onCreate and run
     * across sessions. The reset methods never stop them; only onDestroy interrupts them.
     */
    Thread_Combine_CursorData m_Thread_Combine_CursorData;
    Thread_Combine_ScreenData m_Thread_Combine_ScreenData;
    Thread_Combine_ControlData  m_Thread_Combine_ControlData;
    Thread_ControlPacketParser m_Thread_ControlPacketParser;

    public static boolean m_bConnected = false;
    /**
     * Replaced with a fresh instance in every onCreate. Every USBC, control, screen and cursor
     * callback sets it to true, whether it carries a status or data. The HID callback never
     * touches it, so HID traffic does not count as received data.
     */
    public static AtomicBoolean m_bReceivedData;//서버로부터 받은 데이터가 있는지를 저장하는 변수.
    public static AtomicBoolean m_bADB_Enabled;

    /**
     * Becomes true only in Success_Initializing. Both reset paths set it back to false first
     * thing, before any socket is closed.
     */
    public static boolean m_bStartScreenActivity = false;//체결이 완전히 끝났는지를 저장하는 변수.
    /**
     * Read by the USB debugging callback. While it is true, the ADB-disabled notice is not sent.
     */
    public static boolean m_bGuideisOnPause = false;

    public int m_Linesize_y = 0;
    public int m_Linesize_u = 0;
    public int m_Linesize_v = 0;

    public int m_YUVWidth = 0;
    public int m_YUVHeight = 0;

    /**
     * Holds the default handler that was installed before onCreate replaced it process-wide.
     */
    private Thread.UncaughtExceptionHandler m_UncaughtExceptionHandler;

    /**
     * Holds 1024 * 1024 * 16 = 16,777,216 bytes for the Y buffer. LENGTH_4 is a quarter of that,
     * 4,194,304 bytes each for U and V, so the three buffers take 25,165,824 bytes (24 MiB)
     * together.
     */
    private int yMaxBufferSize = (1024 * 1024)*16;
    public int LENGTH = yMaxBufferSize;
    public int LENGTH_4 = yMaxBufferSize/4;

    /**
     * These are field initializers, so all three buffers are allocated when the service object is
     * constructed, before onCreate runs. They are public fields shared with whatever code the
     * service is handed to.
     */
    public ByteBuffer yBuffer = Util_Graphics.makeByteBuffer(LENGTH);
    public ByteBuffer uBuffer = Util_Graphics.makeByteBuffer(LENGTH_4);
    public ByteBuffer vBuffer = Util_Graphics.makeByteBuffer(LENGTH_4);

    /**
     * A single read/write lock guards the cursor data. Any number of holders of cursorRead can
     * proceed together, while cursorWrite excludes them all. Callers must unlock the same Lock
     * object they locked.
     */
    private final ReentrantReadWriteLock m_CursorReadWriteLock = new ReentrantReadWriteLock();
    public final Lock cursorRead = m_CursorReadWriteLock.readLock();
    public final Lock cursorWrite = m_CursorReadWriteLock.writeLock();

    /**
     * activityCode picks the receiver (the GUIDE, SCREEN or ALL codes from Data_Constant), and msg
     * is one of the SERVICE_TO_ or TCP_TO_ codes.
     */
    public interface ICallback_TCP {
        void callback_ServiceToActivity(int activityCode, int msg);
    }

    public void registerCallback_TCP(ICallback_TCP callback_tcp){
        m_Callback_TCP = callback_tcp;
    }

    @Override
    public IBinder onBind(Intent arg0) {
    	Util_DebugLog.d(getClass().getName(), "[onBind] onBind() is called.");
        Util_FileLog.write(Data_Constant.LOG_INFO, getClass().getName(), "[onBind] onBind() is called.");
        return m_Binder;
    }
    @Override
    public void onCreate() {
    	Util_DebugLog.d(getClass().getName(), "[onCreate] onCreate() is called.");
        Util_FileLog.write(Data_Constant.LOG_INFO, getClass().getName(), "[onCreate] onCreate() is called.");
        // The previous default handler is saved before the replacement is installed. The
        // replacement applies to every thread in the process that has no handler of its own.
        m_UncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();//기존 것을 저장
        Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionHandlerClass());
        super.onCreate();

        // Uses the application context, so the objects built from it do not hold this service's
        // own Context.
        m_Context = super.getApplicationContext();

        // These are static fields replaced here, so code holding the old instance from an earlier
        // service lifetime would no longer see updates.
        m_bReceivedData = new AtomicBoolean();
        m_bReceivedData.set(false);

        m_bADB_Enabled = new AtomicBoolean();

        // Creates m_Parser_ControlPacket first. The cursor accept callback and the parser thread
        // callback both dereference it, and each socket callback is registered only after it
        // exists.
        set_Callback_PacketParser();

        set_SocketCallback_USBC();
        set_SocketCallback_Control();
        set_SocketCallback_ScreenData();
        set_SocketCallback_CursorData();
        set_SocketCallback_HIDData();

        // Starts the USB debugging checker and the control packet parser thread. The parser thread
        // blocks on m_BQ_Control, which is filled by the control combine thread that
        // startCombineThread launches next.
        set_ThreadCallback_USBDebuggingChecker();
        set_ThreadCallback_WifiChecker();
        set_ThreadCallback_ControlPacketParser();

        startCombineThread();

        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering the receiver delivers the
        // current plug state almost at once. If the device is not on USB power, a full reset and
        // an unplugged message follow right after onCreate.
        setBattery_BR();
        setScreenOnOff_BR();
    }

    @Override
    public void onDestroy() {
        Util_DebugLog.d(getClass().getName(), "[onDestroy] onDestroy() is called.");
        Util_FileLog.write(Data_Constant.LOG_INFO, getClass().getName(), "[onDestroy] onDestroy() is called.");

        if(m_Socket_USBC != null) m_Socket_USBC.CloseListenSocket();
        if(m_Socket_Control != null) m_Socket_Control.CloseListenSocket();
        if(m_Socket_ScreenData != null) m_Socket_ScreenData.CloseListenSocket();
        if(m_Socket_CursorData != null) m_Socket_CursorData.CloseListenSocket();
        if(m_Socket_HIDData != null) m_Socket_HIDData.CloseListenSocket();

        // What onCreate registered and started ends with the service.
        unregisterReceiver(mBR_Battery);
        unregisterReceiver(mBR_ScreenOnOff);
        // Besides closing the connected sockets, this interrupts the connection checker and the
        // queue-count thread and empties every queue.
        ResetService_All();
        // These threads were started in onCreate. ResetService_All does not stop them, so this is
        // the only place they are interrupted.
        m_Thread_Combine_ControlData.interrupt();
        m_Thread_Combine_ScreenData.interrupt();
        m_Thread_Combine_CursorData.interrupt();
        m_Thread_ControlPacketParser.interrupt();
        m_Thread_USBDebuggingChk.interrupt();

        super.onDestroy();
    }

    /**
     * Creates a new USBC wrapper and registers its callback. A null wrapper is never
     * re-registered, so setListen_USBC and closeListen_USBC call this again to rebuild one.
     */
    private void set_SocketCallback_USBC(){
        m_Socket_USBC = new Network_Socket_USBC();
        Network_Socket_USBC.ICallback_Socket_USBC socketCallback = new Network_Socket_USBC.ICallback_Socket_USBC() {
            @Override
            public void Callback_USBCSocket_ToService(int result, byte[] data) {
                //USBC 소켓에서 결과값을 받으면 전달해준다.
                m_bReceivedData.set(true);

                // A null data argument means result carries a status code. Unknown codes fall
                // through the switch and are ignored.
                if(data ==null) {
                    switch(result) {
                        case Data_Constant.ACCEPT_SOCKET_USBC:
                            Util_DebugLog.d(getClass().getName(), "[Callback_USBCSocket_ToService] Socket Accepted.");
                            Util_FileLog.write(Data_Constant.LOG_INFO, getClass().getName(), "[Callback_USBCSocket_ToService] Socket Accepted.");
                            // Marks the start of the accepting phase. The cursor socket's accept
                            // ends it.
                            m_bisSocketAccepting = true;

                            // The guide activity is told the USBC link is up. The data sockets are
                            // accepted afterwards.
                            USBC_Connected();
                            break;
                        case Data_Constant.SOCKET_TO_TCP_DISCONNECTED:
                            Util_DebugLog.d(getClass().getName(), "[Callback_USBCSocket_ToService] SOCKET_TO_TCP_DISCONNECTED.");
                            Util_FileLog.write(Data_Constant.LOG_INFO, getClass().getName(), "[Callback_USBCSocket_ToService] SOCKET_TO_TCP_DISCONNECTED.");
                            //소켓이 끊어졌다고 받은 것. 이에 따라 연결을 종료할 것.
                            closeDataSocket();//Data 소켓들만 종료한다.

                            sendMsgToActivity(Data_Constant.ACTIVITYCODE_GUIDE, Data_Constant.SERVICE_TO_GUIDE_USBC_DISCONNECTED);
                            break;
                    }
                }
                else{
                    // Drop policy: when the queue is at capacity, all queued fragments are
                    // discarded before the new one is added. With a capacity of 3 and three
                    // fragments waiting, a fourth arrival empties the queue and leaves only
                    // itself. This keeps put() from blocking the socket thread in the
                    // single-producer case.
                    try {
                        //Queue가 가득 차있을 경우 비워준 후 넣어준다.
                        if(m_BQ_Control_Packet.size() == Data_Constant.QUEUE_MAX_SIZE_LOWDELAY){
                            m_BQ_Control_Packet.clear();
                            Util_DebugLog.d(getClass().getName(), "[Callback_USBCSocket_ToService] m_BQ_Control_Packet.size() == Data_Constant.QUEUE_MAX_SIZE_LOWDELAY. Clear queue data.");
                            Util_FileLog.write(Data_Constant.LOG_WARN, getClass().getName(), "[Callback_USBCSocket_ToService] m_BQ_Control_Packet.size() == Data_Constant.QUEUE_MAX_SIZE_LOWDELAY. Clear queue data.");

                        }//end if

                        m_BQ_Control_Packet.put(data);
                    } catch (InterruptedException e) {
                        Util_DebugLog.d(getClass().getName(), "[Callback_USBCSocket_ToService] Interrupted Exception e : "+e);
                        Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[Callback_USBCSocket_ToService] Interrupted Exception e : "+e);
                    }
                }
            }
        };

        m_Socket_USBC.registerCallback(socketCallback);
    }

    private void set_SocketCallback_Control(){
        m_Socket_Control = new Network_Socket_Control();
        Network_Socket_Control.ICallback_Socket_Control socketCallback = new Network_Socket_Control.ICallback_Socket_Control() {
            @Override
            public void Callback_ControlSocket_ToService(int result, byte[] data) {
                //ControlData 소켓에서 결과값을 받으면 전달해준다.
                m_bReceivedData.set(true);
                Util_DebugLog.d(getClass().getName(), "[Callback_ControlSocket_ToService] m_bReceivedData.get() : "+m_bReceivedData.get());

                // Status branch for the control socket. It has the same shape as the USBC handler
                // but reacts differently to each code.
                if(data ==null) {
                    switch(result) {
                        case Data_Constant.ACCEPT_SOCKET_CONTROL:
                            Util_DebugLog.d(getClass().getName(), "[Callback_ControlSocket_ToService] Socket Accepted.");
                            Util_FileLog.write(Data_Constant.LOG_INFO, getClass().getName(), "[Callback_ControlSocket_ToService] Socket Accepted.");

                            //ControlSocket 연결 상태를 확인하는 Thread를 시작한다.
                            set_ThreadCallback_ConnectionChecker();
                            break;
                        case Data_Constant.SOCKET_TO_TCP_DISCONNECTED:
                            Util_DebugLog.d(getClass().getName(), "[Callback_USBCSocket_ToService] SOCKET_TO_TCP_DISCONNECTED.");
                            Util_FileLog.write(Data_Constant.LOG_INFO, getClass().getName(), "[Callback_ControlSocket_ToService] SOCKET_TO_TCP_DISCONNECTED.");
                            //소켓이 끊어졌다고 받은 것. 이에 따라 연결을 종료할 것.
                            closeDataSocket();//Data 소켓들만 종료한다.

                            // Unlike a USBC disconnect, which only tells the guide, a control
                            // disconnect is broadcast to every activity.
                            sendMsgToActivity(Data_Constant.ACTIVITYCODE_ALL, Data_Constant.SERVICE_TO_ALL_SOCKET_DISCONNECTED);
                            break;
                    }
                }
                else{

                    try {
                        //Queue가 가득 차있을 경우 비워준 후 넣어준다.
                        if(m_BQ_Control_Packet.size() == Data_Constant.QUEUE_MAX_SIZE_LOWDELAY){
                            m_BQ_Control_Packet.clear();
                            Util_DebugLog.d(getClass().getName(), "[Callback_ControlSocket_ToService] m_BQ_Control_Packet.size() == Data_Constant.QUEUE_MAX_SIZE_LOWDELAY. Clear queue data.");
                            Util_FileLog.write(Data_Constant.LOG_WARN, getClass().getName(), "[Callback_ControlSocket_ToService] m_BQ_Control_Packet.size() == Data_Constant.QUEUE_MAX_SIZE_LOWDELAY. Clear queue data.");
                        }//end if

                        // Control fragments go into the same m_BQ_Control_Packet as USBC
                        // fragments, so one control combine thread reassembles both streams in
                        // arrival order.
                        m_BQ_Control_Packet.put(data);
                        Util_DebugLog.d(getClass().getName(), "[Callback_ControlSocket_ToService] m_BQ_Control_Packet.put(data). data.length : "+data.length+"  ,m_BQ_Control_Packet.size() : "+m_BQ_Control_Packet.size());
                    } catch (InterruptedException e) {
                        Util_DebugLog.d(getClass().getName(), "[Callback_ControlSocket_ToService] Interrupted Exception e : "+e);
                        Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[Callback_ControlSocket_ToService] Interrupted Exception e : "+e);
                    }
                }
            }
        };

        m_Socket_Control.registerCallback(socketCallback);
    }

    private void set_SocketCallback_ScreenData(){
        m_Socket_ScreenData = new Network_Socket_ScreenData();
        Network_Socket_ScreenData.ICallback_Socket_ScreenData socketCallback = new Network_Socket_ScreenData.ICallback_Socket_ScreenData() {

            @Override
            public void Callback_ScreenDataSocket_ToService(int result, byte[] data) {
                //ScreenData 소켓에서 결과값을 받으면 전달해준다.
                m_bReceivedData.set(true);
                // Only the accept code is handled for the screen socket. Any other status, a
                // disconnect included, is ignored here.
                if(data ==null) {
                    switch(result) {
                        case Data_Constant.ACCEPT_SOCKET_SCREENDATA:
                            Util_DebugLog.d(getClass().getName(), "[Callback_ScreenDataSocket_ToService] Socket Accepted.");
                            Util_FileLog.write(Data_Constant.LOG_INFO, getClass().getName(), "[Callback_ScreenDataSocket_ToService] Socket Accepted.");
                            break;
                    }
                }
                else{

                    try {
                        //Queue가 가득 차있을 경우 비워준 후 넣어준다.
                        if(m_BQ_Screen_Packet.size() == Data_Constant.QUEUE_MAX_SIZE_LOWDELAY){
                            m_BQ_Screen_Packet.clear();
                            Util_DebugLog.d(getClass().getName(), "[Callback_ScreenDataSocket_ToService] m_BQ_Screen_Packet.size() == Data_Constant.QUEUE_MAX_SIZE_LOWDELAY. Clear queue data.");
                            Util_FileLog.write(Data_Constant.LOG_WARN, getClass().getName(), "[Callback_ScreenDataSocket_ToService] m_BQ_Screen_Packet.size() == Data_Constant.QUEUE_MAX_SIZE_LOWDELAY. Clear queue data.");

                        }//end if

                        // Screen fragments follow the same clear-when-full rule and wait for the
                        // screen combine thread.
                        m_BQ_Screen_Packet.put(data);
                    } catch (InterruptedException e) {
                        Util_DebugLog.d(getClass().getName(), "[Callback_ScreenDataSocket_ToService] Interrupted Exception e : "+e);
                        Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[Callback_ScreenDataSocket_ToService] Interrupted Exception e : "+e);
                    }

                }
            }
        };

        m_Socket_ScreenData.registerCallback(socketCallback);

    }

    private void set_SocketCallback_HIDData(){
        // The HID wrapper is given m_BQ_HID at construction, so HID data never passes through this
        // callback. The callback only sees status codes, and only the accept code is logged.
        m_Socket_HIDData = new Network_Socket_HIDData(m_BQ_HID);
        Network_Socket_HIDData.ICallback_Socket_HIDData socketCallback = new Network_Socket_HIDData.ICallback_Socket_HIDData() {

            @Override
            public void Callback_HIDDataSocket_ToService(int result, byte[] data) {
                //HIDData소켓에서 결과값을 받으면 전달해준다.
                if(data ==null) {
                    switch(result) {
                        case Data_Constant.ACCEPT_SOCKET_HIDDATA:
                            Util_DebugLog.d(getClass().getName(), "[Callback_HIDDataSocket_ToService] Socket Accepted.");
                            Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[Callback_HIDDataSocket_ToService] Socket Accepted.");

                            break;
                    }
                }
            }
        };

        m_Socket_HIDData.registerCallback(socketCallback);

    }

    private void set_SocketCallback_CursorData(){
        m_Socket_CursorData = new Network_Socket_CursorData();
        Network_Socket_CursorData.ICallback_Socket_CursorData socketCallback = new Network_Socket_CursorData.ICallback_Socket_CursorData() {

            @Override
            public void Callback_CursorDataSocket_ToService(int result, byte[] data) {
                //CursorSocket에서 결과값을 받으면 전달해준다.
                m_bReceivedData.set(true);
                if(data ==null) {
                    switch(result) {
                        case Data_Constant.ACCEPT_SOCKET_CURSORDATA:
                            Util_DebugLog.d(getClass().getName(), "[Callback_CursorDataSocket_ToService] Socket Accepted.");
                            Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[Callback_CursorDataSocket_ToService] Socket Accepted.");
                            // The cursor socket's accept is treated as the last one. Accepting
                            // ends, and the all-sockets check decides between starting
                            // initialization and giving up.
                            m_bisSocketAccepting = false;
                            // Example: if USBC, control, screen and HID are connected but the
                            // cursor socket is not yet, checkAccepted_AllSocket returns false.
                            // Then the data sockets are closed and every activity is told the
                            // sockets were disconnected.
                            if(checkAccepted_AllSocket()){
                                m_bisInitializing = true;
                                // The flag is set before startInitializing is called, so it is
                                // already true by the time the parser reports success or failure
                                // through its callbacks.
                                m_Parser_ControlPacket.startInitializing();
                            }
                            else{
                                Util_DebugLog.d(getClass().getName(), "[Callback_CursorDataSocket_ToService] checkAccepted_AllSocket() return false.");
                                Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[Callback_CursorDataSocket_ToService] checkAccepted_AllSocket() return false.");
                                closeDataSocket();
                                sendMsgToActivity(Data_Constant.ACTIVITYCODE_ALL, Data_Constant.SERVICE_TO_ALL_SOCKET_DISCONNECTED);
                            }
                            break;
                    }
                }
                else{

                    // The cursor queue is compared against the MUCHDELAY size it was built with,
                    // and is cleared when full, just like the other queues.
                    try {
                        //Queue가 가득 차있을 경우 비워준 후 넣어준다.
                        if(m_BQ_Cursor_Packet.size() == Data_Constant.QUEUE_MAX_SIZE_MUCHDELAY){
                            m_BQ_Cursor_Packet.clear();
                            Util_DebugLog.d(getClass().getName(), "[Callback_CursorDataSocket_ToService] m_BQ_Cursor_Packet.size() == Data_Constant.QUEUE_MAX_SIZE_MUCHDELAY. Clear queue data.");
                            Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[Callback_CursorDataSocket_ToService] m_BQ_Cursor_Packet.size() == Data_Constant.QUEUE_MAX_SIZE_MUCHDELAY. Clear queue data.");

                        }//end if

                        m_BQ_Cursor_Packet.put(data);
                    } catch (InterruptedException e) {
                        Util_DebugLog.d(getClass().getName(), "[Callback_CursorDataSocket_ToService] Interrupted Exception e : "+e);
                        Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[Callback_CursorDataSocket_ToService] Interrupted Exception e : "+e);
                    }

                }
            }
        };

        m_Socket_CursorData.registerCallback(socketCallback);
    }

    /**
     * Has three outcomes. With no wrapper, a new one is built and made to listen. With a connected
     * USBC socket, nothing happens, so an active link is not torn down. With an unconnected or
     * not-yet-accepted socket, the listener is closed and reopened. Every path that listens calls
     * CloseListenSocket before ListenSocket.
     */
    public void setListen_USBC(){
        //USBC 포트 여는 함수
        if(m_Socket_USBC == null){
            Util_DebugLog.d(getClass().getName(), "[setListen_USBC] m_Socket_USBC == null.");
            Util_FileLog.write(Data_Constant.LOG_INFO, getClass().getName(), "[setListen_USBC] m_Socket_USBC == null.");
            // Rebuilds the wrapper and re-registers its callback through set_SocketCallback_USBC,
            // so m_Socket_USBC is non-null on the next line.
            set_SocketCallback_USBC();
            m_Socket_USBC.CloseListenSocket();
            m_Socket_USBC.ListenSocket();
        }
        else{
            if(m_Socket_USBC.m_Socket_USBC != null){
                if(!m_Socket_USBC.m_Socket_USBC.isConnected()){
                    m_Socket_USBC.CloseListenSocket();
                    m_Socket_USBC.ListenSocket();
                }
                else{
                    Util_DebugLog.d(getClass().getName(), "[setListen_USBC] m_Socket_USBC.m_Socket_USBC.isConnected() == true.");
                    Util_FileLog.write(Data_Constant.LOG_INFO, getClass().getName(), "[setListen_USBC] m_Socket_USBC.m_Socket_USBC.isConnected() == true.");
                }
            }
            else{
                Util_DebugLog.d(getClass().getName(), "[setListen_USBC] m_Socket_USBC.m_Socket_USBC == null.");
                Util_FileLog.write(Data_Constant.LOG_INFO, getClass().getName(), "[setListen_USBC] m_Socket_USBC.m_Socket_USBC == null.");
                m_Socket_USBC.CloseListenSocket();
                m_Socket_USBC.ListenSocket();
            }

        }
    }

    /**
     * Mirrors setListen_USBC: a connected USBC socket is left open and only logged. In the other
     * cases both the listen socket and the socket are closed. A null wrapper is first rebuilt so
     * there is an object to call the close methods on.
     */
    public void closeListen_USBC(){
        //USBC 포트 닫는 함수
        if(m_Socket_USBC == null){
            Util_DebugLog.d(getClass().getName(), "[closeListen_USBC] m_Socket_USBC == null.");
            Util_FileLog.write(Data_Constant.LOG_INFO, getClass().getName(), "[closeListen_USBC] m_Socket_USBC == null.");
            set_SocketCallback_USBC();
            m_Socket_USBC.CloseListenSocket();
            m_Socket_USBC.CloseSocket();
        }
        else{
            if(m_Socket_USBC.m_Socket_USBC != null){
                if(!m_Socket_USBC.m_Socket_USBC.isConnected()){
                    m_Socket_USBC.CloseListenSocket();
                    m_Socket_USBC.CloseSocket();
                }
                else{
                    Util_DebugLog.d(getClass().getName(), "[closeListen_USBC] m_Socket_USBC.m_Socket_USBC.isConnected() == true.");
                    Util_FileLog.write(Data_Constant.LOG_INFO, getClass().getName(), "[closeListen_USBC] m_Socket_USBC.m_Socket_USBC.isConnected() == true.");
                }
            }
            else{
                m_Socket_USBC.CloseListenSocket();
                m_Socket_USBC.CloseSocket();
                Util_DebugLog.d(getClass().getName(), "[closeListen_USBC] m_Socket_USBC.m_Socket_USBC == null. Close listen socket.");
                Util_FileLog.write(Data_Constant.LOG_INFO, getClass().getName(), "[closeListen_USBC] m_Socket_USBC.m_Socket_USBC == null. Close listen socket.");
            }

        }
    }

    /**
     * A null wrapper is rebuilt with its callback and made to listen. Otherwise, if a listen
     * socket already exists, CloseSocket is called before listening again. The screen, cursor and
     * HID variants below follow this same pattern with their own wrappers.
     */
    public void setListen_Control(){
        //control 포트 여는 함수
        if(m_Socket_Control == null){
            Util_DebugLog.d(getClass().getName(), "[setListen_Control] m_Socket_Control == null.");
            Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[setListen_Control] m_Socket_Control == null.");
            set_SocketCallback_Control();
            m_Socket_Control.ListenSocket();
        }
        else{
            if(m_Socket_Control.m_ListenSocket_Control != null){
                Util_DebugLog.d(getClass().getName(), "[setListen_Control] m_Socket_Control.m_ListenSocket_Control != null. Close Socket.");
                Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[setListen_Control] m_Socket_Control.m_ListenSocket_Control != null. Close Socket.");
                m_Socket_Control.CloseSocket();
            }

            m_Socket_Control.ListenSocket();
        }
    }

    public void setListen_ScreenData(){
        //screenData 포트 여는 함수
        if(m_Socket_ScreenData == null){
            Util_DebugLog.d(getClass().getName(), "[setListen_ScreenData] m_Socket_ScreenData == null.");
            Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[setListen_ScreenData] m_Socket_ScreenData == null.");
            set_SocketCallback_ScreenData();
            m_Socket_ScreenData.ListenSocket();
        }
        else{
            if(m_Socket_ScreenData.m_ListenSocket_ScreenData != null){
                Util_DebugLog.d(getClass().getName(), "[setListen_Control] m_Socket_ScreenData.m_ListenSocket_ScreenData != null. Close Socket.");
                Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[setListen_Control] m_Socket_ScreenData.m_ListenSocket_ScreenData != null. Close Socket.");
                m_Socket_ScreenData.CloseSocket();
            }

            m_Socket_ScreenData.ListenSocket();
        }
    }

    public void setListen_CursorData(){
        //cursor 포트 여는 함수
        if(m_Socket_CursorData == null){
            Util_DebugLog.d(getClass().getName(), "[setListen_CursorData] m_Socket_CursorData == null.");
            Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[setListen_CursorData] m_Socket_CursorData == null.");
            set_SocketCallback_CursorData();
            m_Socket_CursorData.ListenSocket();
        }
        else{
            if(m_Socket_CursorData.m_ListenSocket_CursorData != null){
                Util_DebugLog.d(getClass().getName(), "[setListen_Control] m_Socket_CursorData.m_ListenSocket_CursorData != null. Close Socket.");
                Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[setListen_Control] m_Socket_CursorData.m_ListenSocket_CursorData != null. Close Socket.");
                m_Socket_CursorData.CloseSocket();
            }

            m_Socket_CursorData.ListenSocket();
        }
    }

    public void setListen_HIDData(){
        //HID 포트 여는 함수
        if(m_Socket_HIDData == null){
            Util_DebugLog.d(getClass().getName(), "[setListen_HIDData] m_Socket_HIDData == null.");
            Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[setListen_HIDData] m_Socket_HIDData == null.");
            set_SocketCallback_HIDData();
            m_Socket_HIDData.ListenSocket();
        }
        else{
            if(m_Socket_HIDData.m_ListenSocket_HIDData != null){
                Util_DebugLog.d(getClass().getName(), "[setListen_Control] m_Socket_HIDData.m_ListenSocket_HIDData != null. Close Socket.");
                Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[setListen_Control] m_Socket_HIDData.m_ListenSocket_HIDData != null. Close Socket.");
                m_Socket_HIDData.CloseSocket();
            }

            m_Socket_HIDData.ListenSocket();
        }
    }

    /**
     * Sends only the guide notice. No socket or flag state changes here.
     */
    public void USBC_Connected(){
        sendMsgToActivity(Data_Constant.ACTIVITYCODE_GUIDE, Data_Constant.SERVICE_TO_GUIDE_USBC_CONNECTED);
    }


    /**
     * Checks in three layers, each guarding the next. First every wrapper must be non-null, then
     * every accepted socket, and only then is isConnected() called on each. Because of this
     * ordering, the log lines in the inner branches never dereference a null. The result is true
     * only when all five sockets are connected.
     */
    private boolean checkAccepted_AllSocket(){

        boolean b_Accepted = false;

        if(m_Socket_USBC == null || m_Socket_Control == null || m_Socket_ScreenData == null || m_Socket_HIDData == null || m_Socket_CursorData == null) {
            Util_DebugLog.d(getClass().getName(), "[checkAccepted_AllSocket] m_Socket_USBC : "+m_Socket_USBC +"   m_Socket_Control : "+m_Socket_Control+"   m_Socket_ScreenData : "+m_Socket_ScreenData+"   m_Socket_HIDData : "+m_Socket_HIDData+"   m_Socket_CursorData : "+m_Socket_CursorData );
            Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[checkAccepted_AllSocket] m_Socket_USBC : "+m_Socket_USBC +"   m_Socket_Control : "+m_Socket_Control+"   m_Socket_ScreenData : "+m_Socket_ScreenData+"   m_Socket_HIDData : "+m_Socket_HIDData+"   m_Socket_CursorData : "+m_Socket_CursorData );

        }
        else{
            if(m_Socket_USBC.m_Socket_USBC == null || m_Socket_Control.m_Socket_Control == null || m_Socket_ScreenData.m_Socket_ScreenData == null || m_Socket_HIDData.m_Socket_HIDData == null || m_Socket_CursorData.m_Socket_CursorData == null) {
                Util_DebugLog.d(getClass().getName(), "[checkAccepted_AllSocket] m_Socket_USBC.m_Socket_USBC : "+m_Socket_USBC.m_Socket_USBC +"   m_Socket_Control.m_Socket_Control : "+m_Socket_Control.m_Socket_Control+"   m_Socket_ScreenData.m_Socket_ScreenData : "+m_Socket_ScreenData.m_Socket_ScreenData+"   m_Socket_HIDData.m_Socket_HIDData : "+m_Socket_HIDData.m_Socket_HIDData+"   m_Socket_CursorData.m_Socket_CursorData : "+m_Socket_CursorData.m_Socket_CursorData );
                Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[checkAccepted_AllSocket] m_Socket_USBC.m_Socket_USBC : "+m_Socket_USBC.m_Socket_USBC +"   m_Socket_Control.m_Socket_Control : "+m_Socket_Control.m_Socket_Control+"   m_Socket_ScreenData.m_Socket_ScreenData : "+m_Socket_ScreenData.m_Socket_ScreenData+"   m_Socket_HIDData.m_Socket_HIDData : "+m_Socket_HIDData.m_Socket_HIDData+"   m_Socket_CursorData.m_Socket_CursorData : "+m_Socket_CursorData.m_Socket_CursorData );

            }
            else{
                //모든 소켓이 연결되어 있는지 확인한다.
                if(m_Socket_USBC.m_Socket_USBC.isConnected() && m_Socket_Control.m_Socket_Control.isConnected() && m_Socket_ScreenData.m_Socket_ScreenData.isConnected() && m_Socket_HIDData.m_Socket_HIDData.isConnected() && m_Socket_CursorData.m_Socket_CursorData.isConnected()){
                    b_Accepted = true;
                }
                else{
                    Util_DebugLog.d(getClass().getName(), "[checkAccepted_AllSocket] m_Socket_USBC.m_Socket_USBC.isConnected() : "+m_Socket_USBC.m_Socket_USBC.isConnected()+"   m_Socket_Control.m_Socket_Control.isConnected() : "+m_Socket_Control.m_Socket_Control.isConnected()+"   m_Socket_ScreenData.m_Socket_ScreenData.isConnected() : "+m_Socket_ScreenData.m_Socket_ScreenData.isConnected()+"   m_Socket_HIDData.m_Socket_HIDData.isConnected() : "+m_Socket_HIDData.m_Socket_HIDData.isConnected()+"   m_Socket_CursorData.m_Socket_CursorData.isConnected() : "+m_Socket_CursorData.m_Socket_CursorData.isConnected());
                    Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[checkAccepted_AllSocket] m_Socket_USBC.m_Socket_USBC.isConnected() : "+m_Socket_USBC.m_Socket_USBC.isConnected()+"   m_Socket_Control.m_Socket_Control.isConnected() : "+m_Socket_Control.m_Socket_Control.isConnected()+"   m_Socket_ScreenData.m_Socket_ScreenData.isConnected() : "+m_Socket_ScreenData.m_Socket_ScreenData.isConnected()+"   m_Socket_HIDData.m_Socket_HIDData.isConnected() : "+m_Socket_HIDData.m_Socket_HIDData.isConnected()+"   m_Socket_CursorData.m_Socket_CursorData.isConnected() : "+m_Socket_CursorData.m_Socket_CursorData.isConnected());

                }
            }

        }

        return b_Accepted;
    }

    /**
     * Full teardown, the USBC socket included. It is used by the battery and screen-off receivers
     * and by onDestroy. Sockets are closed before threads are stopped and queues are cleared, so
     * the queues are emptied last, after their producers have been closed.
     */
    public void ResetService_All(){
        Util_DebugLog.d(getClass().getName(), "[close_Network] start.");
        m_bStartScreenActivity = false;
        m_bisClosingNetwork = true;

        closeAllSocket();
        m_bisClosingNetwork = false;

        stopAllThread();
        clearAllQueue();
        Util_DebugLog.d(getClass().getName(), "[close_Network] end.");
    }

    /**
     * The same sequence as ResetService_All except that closeDataSocket leaves the USBC socket
     * open. It is used by the no-response checker and by the parser failure callbacks.
     */
    public void ResetService_WithoutUSBC(){
        Util_DebugLog.d(getClass().getName(), "[close_DataSocket] start.");
        m_bStartScreenActivity = false;
        m_bisClosingNetwork = true;

        closeDataSocket();
        m_bisClosingNetwork = false;

        stopAllThread();
        clearAllQueue();
        Util_DebugLog.d(getClass().getName(), "[close_DataSocket] end.");
    }

    /**
     * Each wrapper closes its socket and then its listen socket. A missing wrapper is only logged,
     * so one null wrapper does not stop the others from closing.
     */
    private void closeAllSocket(){
        Util_DebugLog.d(getClass().getName(), "[Close_All_Socket] Close Socket.");
        Util_FileLog.write(Data_Constant.LOG_INFO, getClass().getName(), "[Close_All_Socket] Close Socket.");

        if(m_Socket_USBC == null){
            Util_DebugLog.d(getClass().getName(), "[Close_All_Socket] m_Socket_USBC == null.");
            Util_FileLog.write(Data_Constant.LOG_WARN, getClass().getName(), "[Close_All_Socket] m_Socket_USBC == null.");
        }
        else{
            m_Socket_USBC.CloseSocket();
            m_Socket_USBC.CloseListenSocket();
        }

        if(m_Socket_Control == null){
            Util_DebugLog.d(getClass().getName(), "[Close_All_Socket] m_Socket_Control == null.");
            Util_FileLog.write(Data_Constant.LOG_WARN, getClass().getName(), "[Close_All_Socket] m_Socket_Control == null.");
        }
        else{
            m_Socket_Control.CloseSocket();
            m_Socket_Control.CloseListenSocket();
        }

        if(m_Socket_ScreenData == null){
            Util_DebugLog.d(getClass().getName(), "[Close_All_Socket] m_Socket_ScreenData == null.");
            Util_FileLog.write(Data_Constant.LOG_WARN, getClass().getName(), "[Close_All_Socket] m_Socket_ScreenData == null.");
        }
        else{
            m_Socket_ScreenData.CloseSocket();
            m_Socket_ScreenData.CloseListenSocket();
        }

        if(m_Socket_CursorData == null){
            Util_DebugLog.d(getClass().getName(), "[Close_All_Socket] m_Socket_CursorData == null.");
            Util_FileLog.write(Data_Constant.LOG_WARN, getClass().getName(), "[Close_All_Socket] m_Socket_CursorData == null.");
        }
        else{
            m_Socket_CursorData.CloseSocket();
            m_Socket_CursorData.CloseListenSocket();
        }

        if(m_Socket_HIDData == null){
            Util_DebugLog.d(getClass().getName(), "[Close_All_Socket] m_Socket_HIDData == null.");
            Util_FileLog.write(Data_Constant.LOG_WARN, getClass().getName(), "[Close_All_Socket] m_Socket_HIDData == null.");
        }
        else{
            m_Socket_HIDData.CloseSocket();
            m_Socket_HIDData.CloseListenSocket();
        }

        // These static flags on the parser class are reset whenever sockets are closed, so the
        // next session starts with no channel marked as listening.
        Network_Parser_ControlPacket.m_bListening_Control = false;
        Network_Parser_ControlPacket.m_bListening_ScreenData = false;
        Network_Parser_ControlPacket.m_bListening_HIDData = false;
        Network_Parser_ControlPacket.m_bListening_CursorData = false;
        Util_FileLog.write(Data_Constant.LOG_INFO, getClass().getName(), "[Close_All_Socket] Close_All_Socket() end.");

    }//end closeAllSocket()

    /**
     * The same as closeAllSocket without the USBC wrapper. The four listening flags are still
     * cleared.
     */
    private void closeDataSocket(){
        Util_DebugLog.d(getClass().getName(), "[closeDataSocket] Close Socket.");
        Util_FileLog.write(Data_Constant.LOG_INFO, getClass().getName(), "[closeDataSocket] Close Data Socket.");

        if(m_Socket_Control == null){
            Util_DebugLog.d(getClass().getName(), "[closeDataSocket] m_Socket_Control == null.");
            Util_FileLog.write(Data_Constant.LOG_WARN, getClass().getName(), "[closeDataSocket] m_Socket_Control == null.");
        }
        else{
            m_Socket_Control.CloseSocket();
            m_Socket_Control.CloseListenSocket();
        }

        if(m_Socket_ScreenData == null){
            Util_DebugLog.d(getClass().getName(), "[closeDataSocket] m_Socket_ScreenData == null.");
            Util_FileLog.write(Data_Constant.LOG_WARN, getClass().getName(), "[closeDataSocket] m_Socket_ScreenData == null.");
        }
        else{
            m_Socket_ScreenData.CloseSocket();
            m_Socket_ScreenData.CloseListenSocket();
        }

        if(m_Socket_CursorData == null){
            Util_DebugLog.d(getClass().getName(), "[closeDataSocket] m_Socket_CursorData == null.");
            Util_FileLog.write(Data_Constant.LOG_WARN, getClass().getName(), "[closeDataSocket] m_Socket_CursorData == null.");
        }
        else{
            m_Socket_CursorData.CloseSocket();
            m_Socket_CursorData.CloseListenSocket();
        }

        if(m_Socket_HIDData == null){
            Util_DebugLog.d(getClass().getName(), "[closeDataSocket] m_Socket_HIDData == null.");
            Util_FileLog.write(Data_Constant.LOG_WARN, getClass().getName(), "[closeDataSocket] m_Socket_HIDData == null.");
        }
        else{
            m_Socket_HIDData.CloseSocket();
            m_Socket_HIDData.CloseListenSocket();
        }

        Network_Parser_ControlPacket.m_bListening_Control = false;
        Network_Parser_ControlPacket.m_bListening_ScreenData = false;
        Network_Parser_ControlPacket.m_bListening_HIDData = false;
        Network_Parser_ControlPacket.m_bListening_CursorData = false;
        Util_FileLog.write(Data_Constant.LOG_INFO, getClass().getName(), "[closeDataSocket] closeDataSocket() end.");
    }

    /**
     * Control fragments flow from m_BQ_Control_Packet to m_BQ_Control, and screen fragments from
     * m_BQ_Screen_Packet to m_BQ_Screen_Encoded. The cursor combine thread receives only its input
     * queue.
     */
    private void startCombineThread(){
        Util_DebugLog.d(getClass().getName(), "[startCombineThread] Start Combine thread.");
        Util_FileLog.write(Data_Constant.LOG_INFO, getClass().getName(), "[startCombineThread] Start Combine thread.");

        m_Thread_Combine_ControlData = new Thread_Combine_ControlData(m_BQ_Control_Packet, m_BQ_Control);
        m_Thread_Combine_ControlData.start();

        m_Thread_Combine_ScreenData = new Thread_Combine_ScreenData(m_BQ_Screen_Packet, m_BQ_Screen_Encoded);
        m_Thread_Combine_ScreenData.start();

        m_Thread_Combine_CursorData = new Thread_Combine_CursorData(m_BQ_Cursor_Packet);
        m_Thread_Combine_CursorData.start();
    }

    /**
     * Stops only the per-session threads. The combine, parser and USB debugging threads keep
     * running across resets.
     */
    private void stopAllThread(){
        Util_DebugLog.d(getClass().getName(), "[stopAllThread] Stop all tread.");
        Util_FileLog.write(Data_Constant.LOG_INFO, getClass().getName(), "[stopAllThread] Stop all tread.");

        if(m_Thread_ConnectionChk != null) m_Thread_ConnectionChk.interrupt();
        if(m_QueueCntTransfer != null) m_QueueCntTransfer.interrupt();
    }

    /**
     * Clears all ten queues, including the decoded-plane queues and m_BQ_HID, which the HID socket
     * writes to directly.
     */
    private void clearAllQueue(){
        Util_DebugLog.d(getClass().getName(), "[clearAllQueue] Queue clear.");
        m_BQ_Control_Packet.clear();
        m_BQ_USBC_Packet.clear();
        m_BQ_Control.clear();//  ControlData Queue

        m_BQ_Screen_Packet.clear();
        m_BQ_Screen_Encoded.clear();
        m_BQ_Screen_Decoded_Y.clear();
        m_BQ_Screen_Decoded_U.clear();
        m_BQ_Screen_Decoded_V.clear();//  ScreenData Queue

        m_BQ_HID.clear();//  HIDData Queue

        m_BQ_Cursor_Packet.clear();//  CursorData Queue
    }

    private void setBattery_BR(){
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(mBR_Battery, filter);
    }

    BroadcastReceiver mBR_Battery = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // EXTRA_PLUGGED is 0 on battery power and a BATTERY_PLUGGED_ value otherwise. Only
            // BATTERY_PLUGGED_USB counts as connected.
            if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                // The broadcast also fires on battery level and other changes. So while on USB
                // power, the plugged message is re-sent on each change, and while off USB, each
                // change triggers another full reset.
                int status = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
                switch (status) {
                    case BatteryManager.BATTERY_PLUGGED_USB:
                        m_bUSB_Connected = true;
                        sendMsgToActivity(Data_Constant.ACTIVITYCODE_ALL, Data_Constant.SERVICE_TO_ALL_USB_PLUGGED);
                        break;
                    // AC, wireless and unplugged all land here. The service resets fully before
                    // m_bUSB_Connected is lowered and the activities are told.
                    default:
                        //USB 이외의 상태는 모두 연결 해제로 처리한다.
                        ResetService_All();
                        m_bUSB_Connected = false;

                        Util_DebugLog.d(getClass().getName(), "[mBRBattery] ACTION_BATTERY_CHANGED.");
                        Util_FileLog.write(Data_Constant.LOG_INFO, getClass().getName(), "[mBRBattery] ACTION_BATTERY_CHANGED.");
                        sendMsgToActivity(Data_Constant.ACTIVITYCODE_ALL, Data_Constant.SERVICE_TO_ALL_USB_UNPLUGGED);
                        break;
                }//end switch
            }
        }
    }; //end BatteryReciver

    /**
     * Screen on and off broadcasts are only delivered to receivers registered at runtime, as here.
     * onDestroy unregisters this one.
     */
    private void setScreenOnOff_BR(){
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(mBR_ScreenOnOff, filter);
    }

    private BroadcastReceiver mBR_ScreenOnOff = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context,Intent intent)
        {

            // Screen off ends the whole session, including the USBC socket. Screen on is only
            // logged and reconnects nothing.
            if(intent.getAction().equals(Intent.ACTION_SCREEN_OFF))
            {
                Util_DebugLog.d(getClass().getName(), "[mReceiver_ScreenOnOff] ACTION_SCREEN_OFF.");
                Util_FileLog.write(Data_Constant.LOG_INFO, getClass().getName(), "[mReceiver_ScreenOnOff] ACTION_SCREEN_OFF.");
                ResetService_All();
                sendMsgToActivity(Data_Constant.ACTIVITYCODE_ALL, Data_Constant.SERVICE_TO_ALL_SCREEN_OFF);
            }
            else if(intent.getAction().equals(Intent.ACTION_SCREEN_ON))
            {
                Util_DebugLog.d(getClass().getName(), "[mReceiver_ScreenOnOff] ACTION_SCREEN_ON.");
                Util_FileLog.write(Data_Constant.LOG_INFO, getClass().getName(), "[mReceiver_ScreenOnOff] ACTION_SCREEN_ON.");
            }
        }
    };//end mBR_ScreenOnOff

    /**
     * Replaces the connection checker for a new control session. A still-running checker is
     * interrupted, and the calling socket callback thread then sleeps 1000 ms before a new one is
     * started with this service.
     */
    private void set_ThreadCallback_ConnectionChecker(){

        if(m_Thread_ConnectionChk != null){
            if(m_Thread_ConnectionChk.isAlive()){
                m_Thread_ConnectionChk.interrupt();
                SystemClock.sleep(1000);
            }
        }

        m_Thread_ConnectionChk = new Thread_Socket_ConnectionChecker(Network_Service_TCP.this);
        m_Thread_ConnectionChk.start();
        Thread_Socket_ConnectionChecker.ICallback_ConnectionChecker Callback = new Thread_Socket_ConnectionChecker.ICallback_ConnectionChecker() {
            @Override
            public void Callback_ServerNoResponse(boolean bDisconnected) {
                //장시간 서버로부터 데이터를 수신하지 못했을 경우
                if(bDisconnected){
                    Util_DebugLog.d(getClass().getName(), "[Callback_ServerNoResponse] no data received while 15sec");
                    Util_FileLog.write(Data_Constant.LOG_WARN, getClass().getName(), "[Callback_ServerNoResponse] no data received while 15sec.");
                    // No response from the server drops the data sockets but keeps the USBC
                    // socket, then tells every activity.
                    ResetService_WithoutUSBC();
                    sendMsgToActivity(Data_Constant.ACTIVITYCODE_ALL, Data_Constant.SERVICE_TO_ALL_NO_RESPONSE);
                }
            }

        };
        m_Thread_ConnectionChk.registerCallback_ConnectionChecker(Callback);
    }

    private void set_ThreadCallback_WifiChecker(){
    }

    /**
     * The parser thread drains m_BQ_Control and passes each finished packet to this callback.
     * packetParser therefore runs on that thread, not on the socket threads.
     */
    private void set_ThreadCallback_ControlPacketParser(){
        m_Thread_ControlPacketParser = new Thread_ControlPacketParser(m_BQ_Control);
        m_Thread_ControlPacketParser.start();
        Thread_ControlPacketParser.ICallback_ControlPacketParser Callback = new Thread_ControlPacketParser.ICallback_ControlPacketParser() {

            @Override
            public void Callback_ControlPacket(byte[] data) {
                // BQ_Control에서 가져온 Data를 PacketParser로 처리해준다.
                m_Parser_ControlPacket.packetParser(data);
            }
        };

        m_Thread_ControlPacketParser.registerCallback_ControlPacketParser(Callback);

    }

    /**
     * Started once per service with the application context. It reports only through the callback
     * registered below.
     */
    private void set_ThreadCallback_USBDebuggingChecker(){
        m_Thread_USBDebuggingChk = new Thread_USBDebugging_Checker(m_Context);
        m_Thread_USBDebuggingChk.start();
        Thread_USBDebugging_Checker.ICallback_USBDebuggingChecker Callback = new Thread_USBDebugging_Checker.ICallback_USBDebuggingChecker() {

            @Override
            public void Callback_Disabled_USBDebugging() {
                Util_DebugLog.d(getClass().getName(), "[Callback_Disabled_USBDebugging] Disabled USB Debugging.");
                Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[Callback_Disabled_USBDebugging] Disabled USB Debugging.");
                // While the guide is paused, the ADB-disabled notice is skipped rather than
                // deferred.
                if(!m_bGuideisOnPause){
                    sendMsgToActivity(Data_Constant.ACTIVITYCODE_ALL, Data_Constant.SERVICE_TO_ALL_ADB_DISABLED);
                }

            }
        };
        m_Thread_USBDebuggingChk.registerCallback_USBDebuggingChecker(Callback);
    }

    /**
     * Every message to the client passes through here. With no registered callback, the message is
     * only logged and is not retried later.
     */
    private void sendMsgToActivity(int activity, int msg){
        if(m_Callback_TCP != null){
            Util_FileLog.write(Data_Constant.LOG_INFO, getClass().getName(), "[sendMsgToActivity] Activity : "+activity+" msg : "+msg);
            m_Callback_TCP.callback_ServiceToActivity(activity, msg);
        }
        else{
            Util_DebugLog.d(getClass().getName(), "[sendMsgToActivity] m_Callback_TCP != null. Activity : "+activity+" msg : "+msg);
            Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[sendMsgToActivity] m_Callback_TCP != null. Activity : "+activity+" msg : "+msg);

        }
    }


    /**
     * Builds the parser with the context and this service, then registers the callbacks that turn
     * each handshake result into flags, resets and activity messages.
     */
    private void set_Callback_PacketParser(){
        m_Parser_ControlPacket = new Network_Parser_ControlPacket(m_Context, Network_Service_TCP.this);

        Network_Parser_ControlPacket.ICallback_PacketParser Callback = new Network_Parser_ControlPacket.ICallback_PacketParser() {

            @Override
            public void Success_Initializing() {
                Util_DebugLog.d(getClass().getName(), "[Network_Parser_ControlPacket][Success_Initializing] Success Initializing.");
                Util_FileLog.write(Data_Constant.LOG_INFO, getClass().getName(), "[Network_Parser_ControlPacket][Success_Initializing] Success Initializing.");
                // A successful handshake moves the state from initializing to screen-ready before
                // the guide is told.
                m_bisInitializing = false;
                m_bStartScreenActivity = true;
                sendMsgToActivity(Data_Constant.ACTIVITYCODE_GUIDE, Data_Constant.SERVICE_TO_GUIDE_SUCCESS_CONNECT);
                // A new queue-count thread is started for each successful session. The previous
                // one was interrupted by whichever reset preceded this session.
                m_QueueCntTransfer = new Thread_QueueCntTransfer(m_Context, m_Service);
                m_QueueCntTransfer.start();

            }

            @Override
            public void ChangedSrvInfo_Tilt() {
                Util_DebugLog.d(getClass().getName(), "[Network_Parser_ControlPacket][ChangedSrvInfo_Tilt] Server's Tilt Opt is Changed.");
                Util_FileLog.write(Data_Constant.LOG_INFO, getClass().getName(), "[Network_Parser_ControlPacket][ChangedSrvInfo_Tilt] Server's Tilt Opt is Changed.");
                sendMsgToActivity(Data_Constant.ACTIVITYCODE_SCREEN, Data_Constant.TCP_TO_SCREEN_SRV_OPTCHANGED_TILT);
            }

            // The display-change message is sent at once. Saving the new size to preferences is
            // posted to handler_SaveDispInfo, so it runs on that handler's thread.
            @Override
            public void ChangedSrvInfo_Disp() {
                Util_DebugLog.d(getClass().getName(), "[Network_Parser_ControlPacket][ChangedSrvInfo_Disp] Server's Disp Info is Changed.");
                Util_FileLog.write(Data_Constant.LOG_INFO, getClass().getName(), "[Network_Parser_ControlPacket][ChangedSrvInfo_Disp] Server's Disp Info is Changed.");
                sendMsgToActivity(Data_Constant.ACTIVITYCODE_SCREEN, Data_Constant.TCP_TO_SCREEN_SRV_DISPCHANGED);

                //확장 모니터 해상도가 바뀌면서 전달받은 width, height를 저장해야함.
                handler_SaveDispInfo.sendEmptyMessage(0);
            }

            @Override
            public void OtherDevice_Connected() {
                Util_DebugLog.d(getClass().getName(), "[Network_Parser_ControlPacket][OtherDevice_Connected] Server is already connected.");
                Util_FileLog.write(Data_Constant.LOG_WARN, getClass().getName(), "[Network_Parser_ControlPacket][OtherDevice_Connected] Server is already connected.");
                // Another device already holds the server. The data sockets are dropped and the
                // USBC link is kept.
                ResetService_WithoutUSBC();
                sendMsgToActivity(Data_Constant.ACTIVITYCODE_GUIDE, Data_Constant.SERVICE_TO_GUIDE_ALREADY_CONNECTED);
            }

            @Override
            public void Response_Failure(int minor) {
                Util_DebugLog.d(getClass().getName(), "[Network_Parser_ControlPacket][Response_Failure] Response result is failure.");
                Util_FileLog.write(Data_Constant.LOG_WARN, getClass().getName(), "[Network_Parser_ControlPacket][Response_Failure] Response result is failure.");
                // The minor code is not used. Any response failure resets the data side the same
                // way.
                ResetService_WithoutUSBC();

                sendMsgToActivity(Data_Constant.ACTIVITYCODE_ALL, Data_Constant.SERVICE_TO_ALL_RESPONSE_FAILURE);
            }

            @Override
            public void Success_SetResolution() {
                Util_DebugLog.d(getClass().getName(), "[Network_Parser_ControlPacket][Success_SetResolution] Success Req_SET_RESOLUTION.");
                Util_FileLog.write(Data_Constant.LOG_INFO, getClass().getName(), "[Network_Parser_ControlPacket][Success_SetResolution] Success Req_SET_RESOLUTION.");
                // Updates the resolution request state before the screen activity is told, so the
                // activity sees the new values when it handles the message.
                Req_SET_RESOLUTION_Argument.responseSuccess_UpdateVar();
                sendMsgToActivity(Data_Constant.ACTIVITYCODE_SCREEN, Data_Constant.TCP_TO_SCREEN_SETRESOLUTION_SUCCESS);
            }

            @Override
            public void Receive_Response_Stop() {
            }

            @Override
            public void Receive_Response_Cancel() {
            }

            @Override
            public void NotSupported_OS() {
                Util_DebugLog.d(getClass().getName(), "[Network_Parser_ControlPacket][NotSupported_OS] Not Supported OS Type.");
                Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[Network_Parser_ControlPacket][NotSupported_OS] Not Supported OS Type.");
                ResetService_WithoutUSBC();
                sendMsgToActivity(Data_Constant.ACTIVITYCODE_GUIDE, Data_Constant.SERVICE_TO_GUIDE_NOT_SUPPORT_OS);
            }

            @Override
            public void Protocol_Unmatched(int version) {
                Util_DebugLog.d(getClass().getName(), "[Network_Parser_ControlPacket][Protocol_Unmatched] Protocol is unmatched.");
                Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[Network_Parser_ControlPacket][Protocol_Unmatched] Protocol is unmatched.");

                // version 2 maps to 132, 1 to 131, and any other value to 133. No reset happens
                // here, unlike the other failure callbacks.
                if(version == Data_Constant.PROTOCOLVER_CLIENT_HIGHER)
                    sendMsgToActivity(Data_Constant.ACTIVITYCODE_GUIDE, Data_Constant.SERVICE_TO_GUIDE_PROTOCOL_UNMATCHED_CLIENT_HIGHER);
                else if(version == Data_Constant.PROTOCOLVER_SERVER_HIGHER)
                    sendMsgToActivity(Data_Constant.ACTIVITYCODE_GUIDE, Data_Constant.SERVICE_TO_GUIDE_PROTOCOL_UNMATCHED_SERVER_HIGHER);
                else
                    sendMsgToActivity(Data_Constant.ACTIVITYCODE_GUIDE, Data_Constant.SERVICE_TO_GUIDE_PROTOCOL_UNMATCHED_UNKNOWN);

            }

            @Override
            public void Fail_Initializing(int minor) {
                Util_DebugLog.d(getClass().getName(), "[Network_Parser_ControlPacket][Fail_Initializing] Fail Initializing. minor : "+minor);
                Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[Network_Parser_ControlPacket][Fail_Initializing] Fail Initializing. minor : "+minor);
                ResetService_WithoutUSBC();
                sendMsgToActivity(Data_Constant.ACTIVITYCODE_GUIDE, Data_Constant.SERVICE_TO_GUIDE_FAIL_INITIALIZING);
            }

        };

        m_Parser_ControlPacket.registerCallback(Callback);

    }

    /**
     * Delegates to the parser. The socket callbacks above report how accepting proceeds.
     */
    public void Start_SocketAccepting(){
        m_Parser_ControlPacket.startSocketAccepting();
    }

    private void savePrefs_dispInfo_ExtendWidthHeight(){
        Data_Preference data_Pref = new Data_Preference(Network_Service_TCP.this);

        // An index of -1 means there is no extended monitor, and nothing is saved. Otherwise the
        // width and height at that index are written to preferences.
        int index = Req_SET_RESOLUTION_Argument.CheckExtendMonitorIndex();
        if(index != -1){
            Util_DebugLog.d(getClass().getName(), "[savePrefs_dispInfo] Save ExtendWidth : "+Req_DISPLAY_INFO_Structure.width[Req_SET_RESOLUTION_Argument.CheckExtendMonitorIndex()]);
            Util_DebugLog.d(getClass().getName(), "[savePrefs_dispInfo] Save ExtendHeight : "+Req_DISPLAY_INFO_Structure.height[Req_SET_RESOLUTION_Argument.CheckExtendMonitorIndex()]);
            Util_FileLog.write(Data_Constant.LOG_INFO, getClass().getName(), "[savePrefs_dispInfo] Save ExtendWidth : "+Req_DISPLAY_INFO_Structure.width[Req_SET_RESOLUTION_Argument.CheckExtendMonitorIndex()]);
            Util_FileLog.write(Data_Constant.LOG_INFO, getClass().getName(), "[savePrefs_dispInfo] Save ExtendHeight : "+Req_DISPLAY_INFO_Structure.height[Req_SET_RESOLUTION_Argument.CheckExtendMonitorIndex()]);
            data_Pref.saveExtendWidth(Req_DISPLAY_INFO_Structure.width[Req_SET_RESOLUTION_Argument.CheckExtendMonitorIndex()]);
            data_Pref.saveExtendHeight(Req_DISPLAY_INFO_Structure.height[Req_SET_RESOLUTION_Argument.CheckExtendMonitorIndex()]);
        }

    }

    /**
     * A Handler built with no Looper binds to the thread that constructs it. Field initializers
     * run while the service object is created on the main thread, so saving preferences runs
     * there.
     */
    private Handler handler_SaveDispInfo = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            savePrefs_dispInfo_ExtendWidthHeight();
        }
    };// end handler;

    //에러처리

    public void ResetSurfaceView_ToSurfaceView(){
        // These three public error reporters check for a client before calling sendMsgToActivity.
        // All three target the screen activity and log with the single-argument
        // Util_FileLog.write.
        if(m_Callback_TCP != null){
            Util_DebugLog.d(getClass().getName(), "error : [ResetSurfaceView_ToSurfaceView] "+"Change GLSurfaceView to SurfaceView.");
            Util_FileLog.write("[ERROR]["+getClass().getName()+"]"+"[ResetSurfaceView_ToSurfaceView] "+"Change GLSurfaceView to SurfaceView.");
            sendMsgToActivity(Data_Constant.ACTIVITYCODE_SCREEN, Data_Constant.TCP_TO_SCREEN_RESETSURFACEVIEW_TOSURFACEVIEW);
        }
        else{
            Util_DebugLog.d(getClass().getName(), "error : [ResetSurfaceView_ToSurfaceView]"+"mCallback_TCP is null");
            Util_FileLog.write("[ERROR]["+getClass().getName()+"]"+"[ResetSurfaceView_ToSurfaceView]"+"mCallback_TCP is null");
        }
    }

    public void ResetSurfaceView_ToGLSurfaceView(){
        if(m_Callback_TCP != null){
            Util_DebugLog.d(getClass().getName(), "error : [ResetSurfaceView_ToGLSurfaceView] "+"Change SurfaceView to GLSurfaceView.");
            Util_FileLog.write("[ERROR]["+getClass().getName()+"]"+"[ResetSurfaceView_ToGLSurfaceView] "+"Change SurfaceView to GLSurfaceView.");
            sendMsgToActivity(Data_Constant.ACTIVITYCODE_SCREEN, Data_Constant.TCP_TO_SCREEN_RESETSURFACEVIEW_TOGLSURFACEVIEW);
        }
        else{
            Util_DebugLog.d(getClass().getName(), "error : [ResetSurfaceView_ToGLSurfaceView]"+"mCallback_TCP is null");
            Util_FileLog.write("[ERROR]["+getClass().getName()+"]"+"[ResetSurfaceView_ToGLSurfaceView]"+"mCallback_TCP is null");
        }
    }

    public void OutOfMemoryException(){
        if(m_Callback_TCP != null){
            Util_DebugLog.d(getClass().getName(), "error : [OutOfMemoryEception]"+"OutofMemoryException");
            Util_FileLog.write("[ERROR]["+getClass().getName()+"]"+"[OutOfMemoryEception]"+"OutofMemoryException");
            sendMsgToActivity(Data_Constant.ACTIVITYCODE_SCREEN, Data_Constant.TCP_TO_SCREEN_OUTOFMEMORY);
        }
        else{
            Util_DebugLog.d(getClass().getName(), "error : [OutOfMemoryEception]"+"mCallback_TCP is null");
            Util_FileLog.write("[ERROR]["+getClass().getName()+"]"+"[OutOfMemoryEception]"+"mCallback_TCP is null");
        }
    }

    /**
     * Installed as the process-wide default handler. It logs every stack frame to the file log and
     * the debug log, shows a toast, waits and then ends the process.
     */
    public class UncaughtExceptionHandlerClass implements Thread.UncaughtExceptionHandler{
        public UncaughtExceptionHandlerClass(){

        }
        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            StackTraceElement[] elem = ex.getStackTrace();
            for (int i=0; i<elem.length;i++){
                Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[UncaughtException]"+elem[i]);
                Util_DebugLog.d(getClass().getName(), "[UncaughtException]"+elem[i]);
            }

            // A Toast needs a thread with a Looper, and the failing thread may be the main thread,
            // whose loop is no longer running. So a new thread prepares its own Looper to show the
            // toast.
            new Thread(){ @Override public void run() {
                Looper.prepare();
                Toast.makeText(getApplicationContext(), "UncaughtException!!!!", Toast.LENGTH_LONG).show();
                Looper.loop();
            } }.start();

            // The sleep keeps the process alive for about five seconds so the toast can appear
            // before the process is killed.
            try {
                Thread.sleep(5000); // Toast가 화면에 출력되는 시간을 대충 맞춘다.
            } catch (InterruptedException e) {
                // Ignore
            }

            // Ends the app's own process once the wait is over.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(10);
            m_UncaughtExceptionHandler.uncaughtException(thread, ex);
        }
    }
}
