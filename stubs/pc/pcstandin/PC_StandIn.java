/*
 * Stand-in for the PC program, the other half of the pair: the program on the PC that connects
 * to the app's ports (through USB port forwarding) and streams one of its monitors. That program
 * cannot be had here, so this one plays its side for real over TCP, following the protocol in
 * the app's own code (Network_Parser_ControlPacket, MakePacket_*, Req_*): it answers each
 * request in turn, offers one monitor per image file as its server info, streams the chosen
 * monitor's picture (scaled to the requested size, H.264 by jcodec) on ScreenData, moves a
 * cursor on Cursor, sends a keep-alive on Control and prints what the app sends (requests,
 * notifications, HID reports). Every line it prints starts with "[PC] ".
 *
 * Run from the project root:
 *   mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=pcstandin.PC_StandIn \
 *       -Dexec.args="[options] IMAGE [IMAGE...]"
 * Options (defaults in brackets):
 *   --host=H             the app's host [127.0.0.1]
 *   --usbc=P             the app's USBC port [5110]
 *   --control=P --screen=P --hid=P --cursor=P
 *                        port to connect for each port the app names [the one it names: 5112,
 *                        5113, 5115, 5116]
 *   --names=A,B,...      monitor names [DISPLAY1, DISPLAY2, ...]; a name holding "VEXT" is the
 *                        app's extend monitor, which it chooses first
 *   --sizes=WxH,...      monitor sizes [each image's own size]
 *   --os=N               OS type in the server info: 0 Windows, 1 Mac [0]
 *   --tilt=N --touch=N   tilt and touch options in the server info [1, 0]
 *   --refuse=E           answer the port request (USB_CONNECT_INFO) with error E (9 other
 *                        device connected, 10 not supported) instead of connecting
 *   --fps=N              pictures per second; one key frame per second [5]
 *   --time=S             end after S seconds [0: when the app closes the connection]
 * In exec.args, quote a value that holds spaces: '--names=DISPLAY1,VEXT Virtual'.
 * From a test: new PC_StandIn(args).start(), then stop().
 */
package pcstandin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.jcodec.codecs.h264.H264Encoder;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;

public class PC_StandIn {
	// Port types the app names in USB_CONNECT_INFO
	static final int TYPE_CONTROL = 2, TYPE_SCREEN = 3, TYPE_HID = 5, TYPE_CURSOR = 6;

	String m_Host = "127.0.0.1";
	int m_Port_USBC = 5110;
	int[] m_Port_ByType = new int[7];
	int m_Refuse = 0;
	int m_Fps = 5;
	long m_Time = 0;
	int m_OSType = 0, m_Tilt = 1, m_Touch = 0;
	List<String> m_Names = new ArrayList<>();
	List<BufferedImage> m_Images = new ArrayList<>();
	List<int[]> m_Sizes = new ArrayList<>();

	volatile boolean m_bStop = false;
	Socket m_Socket_USBC;
	final Socket[] m_Sockets = new Socket[7];
	Thread m_Thread;

	// The picture asked for by the last SET_RESOLUTION; m_Generation counts the requests.
	int m_MonitorIndex = -1, m_Width = 0, m_Height = 0, m_Generation = 0;
	volatile boolean m_bStreaming = false;
	int m_LastQueueCnt = -1;

	public static void main(String[] args) throws IOException {
		new PC_StandIn(args).run();
	}

	public PC_StandIn(String[] args) throws IOException {
		String names = "", sizes = "";
		for (String arg : args) {
			String key = arg.startsWith("--") && arg.contains("=") ? arg.substring(2, arg.indexOf('=')) : "";
			String value = arg.substring(arg.indexOf('=') + 1);
			switch (key) {
				case "host": m_Host = value; break;
				case "usbc": m_Port_USBC = Integer.parseInt(value); break;
				case "control": m_Port_ByType[TYPE_CONTROL] = Integer.parseInt(value); break;
				case "screen": m_Port_ByType[TYPE_SCREEN] = Integer.parseInt(value); break;
				case "hid": m_Port_ByType[TYPE_HID] = Integer.parseInt(value); break;
				case "cursor": m_Port_ByType[TYPE_CURSOR] = Integer.parseInt(value); break;
				case "names": names = value; break;
				case "sizes": sizes = value; break;
				case "os": m_OSType = Integer.parseInt(value); break;
				case "tilt": m_Tilt = Integer.parseInt(value); break;
				case "touch": m_Touch = Integer.parseInt(value); break;
				case "refuse": m_Refuse = Integer.parseInt(value); break;
				case "fps": m_Fps = Math.max(1, Integer.parseInt(value)); break;
				case "time": m_Time = Long.parseLong(value); break;
				default:
					BufferedImage image = new File(arg).isFile() ? ImageIO.read(new File(arg)) : null;
					if (image == null)
						throw new IOException("not an image file: " + arg);
					m_Images.add(image);
			}
		}
		if (m_Images.isEmpty() || m_Images.size() > 9)
			throw new IllegalArgumentException("give 1 to 9 image files (one per monitor)");
		String[] nameList = names.split(","), sizeList = sizes.split(",");
		for (int i = 0; i < m_Images.size(); i++) {
			m_Names.add(i < nameList.length && !nameList[i].isEmpty() ? nameList[i] : "DISPLAY" + (i + 1));
			if (i < sizeList.length && sizeList[i].contains("x")) {
				String[] wh = sizeList[i].split("x");
				m_Sizes.add(new int[] { Integer.parseInt(wh[0]), Integer.parseInt(wh[1]) });
			} else {
				m_Sizes.add(new int[] { m_Images.get(i).getWidth(), m_Images.get(i).getHeight() });
			}
		}
	}

	public void start() {
		m_Thread = new Thread(this::run, "PC_StandIn");
		m_Thread.start();
	}

	public void stop() {
		m_bStop = true;
		close(m_Socket_USBC);
		for (Socket socket : m_Sockets)
			close(socket);
		if (m_Thread != null)
			m_Thread.interrupt();
	}

	/**
	 * Connects to USBC and answers what comes on it until the app closes it (or stop()).
	 */
	public void run() {
		for (int i = 0; i < m_Names.size(); i++)
			print("monitor " + i + ": " + m_Names.get(i) + " " + m_Sizes.get(i)[0] + "x" + m_Sizes.get(i)[1]);
		if (m_Time > 0) {
			Thread timer = new Thread(() -> {
				sleep(m_Time * 1000);
				if (!m_bStop) {
					print("time is up");
					stop();
				}
			});
			timer.setDaemon(true);
			timer.start();
		}
		m_Socket_USBC = connect(m_Port_USBC);
		if (m_Socket_USBC == null) {
			print("end");
			return;
		}
		print("connected to USBC " + m_Host + ":" + m_Port_USBC);
		Thread sender = new Thread(this::sendLoop, "PC_StandIn send");
		sender.setDaemon(true);
		sender.start();
		readLoop(m_Socket_USBC, "USBC");
		stop();
		print("end");
	}

	public Socket connect(int port) {
		print("connecting to " + m_Host + ":" + port);
		while (!m_bStop) {
			try {
				Socket socket = new Socket();
				socket.connect(new InetSocketAddress(m_Host, port), 2000);
				socket.setTcpNoDelay(true);
				return socket;
			} catch (IOException e) {
				sleep(200);
			}
		}
		return null;
	}

	void readLoop(Socket socket, String name) {
		try {
			DataInputStream in = new DataInputStream(socket.getInputStream());
			byte[] header = new byte[10];
			while (!m_bStop) {
				in.readFully(header);
				ByteBuffer h = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
				int version = h.getShort() & 0xFFFF, major = h.getShort(), minor = h.getShort(), length = h.getInt();
				if (version != 0x0201 || length < 0 || length > 1 << 20) {
					print(name + ": bad header version " + version + " length " + length + ": closing");
					break;
				}
				byte[] body = new byte[length];
				in.readFully(body);
				ByteBuffer b = ByteBuffer.wrap(body).order(ByteOrder.LITTLE_ENDIAN);
				if (name.equals("HID"))
					printHID(major, minor, b);
				else if (major == 0)
					answerRequest(socket == m_Socket_USBC, minor, b);
				else if (major == 3)
					printNotification(minor, b);
				else
					print(name + ": packet (" + major + "," + minor + ") length " + length);
			}
		} catch (IOException e) {
			if (!m_bStop)
				print(name + " closed" + (e instanceof EOFException ? " by the app" : ": " + e.getMessage()));
		}
		close(socket);
		if (name.equals("Control")) {
			m_bStreaming = false;
			if (m_Sockets[TYPE_CONTROL] == socket)
				m_Sockets[TYPE_CONTROL] = null;
		}
	}

	void answerRequest(boolean onUSBC, int minor, ByteBuffer b) {
		Socket socket = onUSBC ? m_Socket_USBC : m_Sockets[TYPE_CONTROL];
		switch (minor) {
			case 11: {
				int port = b.getInt(), type = b.getInt();
				print("USB_CONNECT_INFO port " + port + " type " + type);
				if (m_Refuse != 0) {
					print("refusing with error " + m_Refuse);
					send(socket, 1, 11, failure(m_Refuse));
					return;
				}
				Socket data = connect(m_Port_ByType[type] != 0 ? m_Port_ByType[type] : port);
				if (data == null)
					return;
				close(m_Sockets[type]);
				m_Sockets[type] = data;
				if (type == TYPE_CONTROL || type == TYPE_HID) {
					String name = type == TYPE_CONTROL ? "Control" : "HID";
					Thread reader = new Thread(() -> readLoop(data, name), "PC_StandIn " + name);
					reader.setDaemon(true);
					reader.start();
				}
				break;
			}
			case 8:
				print("CHKCONNECTION");
				break;
			case 2: {
				int clientType = b.get();
				String model = readName(b, 64), product = readName(b, 64), os = readName(b, 64);
				int w = b.getShort(), h = b.getShort(), quality = b.get(), index = b.getShort();
				int soundOn = b.get(), bitrate = b.get(), extendOn = b.get(), ew = b.getShort(), eh = b.getShort();
				print("DEVICE_INFO device \"" + model + "\" product \"" + product + "\" " + os + " client type " + clientType
						+ ", start " + w + "x" + h + " quality " + quality + " monitor " + index
						+ ", sound " + soundOn + "/" + bitrate + ", extend " + extendOn + " " + ew + "x" + eh);
				break;
			}
			case 0:
				print("CERTIFICATION");
				break;
			case 1: {
				int certType = b.getInt();
				String model = readName(b, 64), code = readName(b, 15);
				print("CONFIRMATION type " + certType + " device \"" + model + "\" code \"" + code + "\"");
				break;
			}
			case 4:
				print("GET_SRV_INFO: " + m_Names.size() + " monitor(s), OS type " + m_OSType + ", tilt " + m_Tilt + ", touch " + m_Touch);
				send(socket, 1, 4, serverInfo());
				return;
			case 3: {
				int w = b.getShort() & 0xFFFF, h = b.getShort() & 0xFFFF, quality = b.get(), index = b.getShort();
				print("SET_RESOLUTION " + w + "x" + h + " quality " + quality + " monitor " + index);
				synchronized (this) {
					m_MonitorIndex = index;
					m_Width = w;
					m_Height = h;
					m_Generation++;
				}
				break;
			}
			case 5:
				print("START: streaming");
				m_bStreaming = true;
				break;
			case 6:
				print("STOP");
				m_bStreaming = false;
				break;
			default:
				print("request " + minor + " (" + b.remaining() + " bytes)");
		}
		send(socket, 1, minor, new byte[0]);
	}

	void printNotification(int minor, ByteBuffer b) {
		int value = b.remaining() >= 4 ? b.getInt() : -1;
		if (minor == 5) {
			if (value != m_LastQueueCnt)
				print("QUEUE_CNT " + value);
			m_LastQueueCnt = value;
		} else if (minor == 2) {
			print("VIEW_CHANGED " + value);
		} else {
			print("notification " + minor + " value " + value);
		}
	}

	void printHID(int major, int minor, ByteBuffer b) {
		if (minor == 3 && b.remaining() >= 6) {
			print("HID mouse (absolute) left " + b.get() + " right " + b.get() + " x " + b.getShort() + " y " + b.getShort());
		} else if (minor == 4 && b.remaining() >= 5) {
			print("HID mouse (relative) left " + b.get() + " right " + b.get() + " dx " + b.get() + " dy " + b.get() + " wheel " + b.get());
		} else if (minor == 5 && b.remaining() >= 15) {
			StringBuilder line = new StringBuilder("HID touch screen " + b.getShort() + " contacts " + b.get());
			for (int i = 1; i <= 2; i++)
				line.append(", #" + i + " flags " + (b.get() & 0xFF) + " id " + b.get() + " x " + b.getShort() + " y " + b.getShort());
			print(line.toString());
		} else {
			print("HID packet (" + major + "," + minor + ") " + b.remaining() + " bytes");
		}
	}

	/**
	 * Server info body, as Req_PC_SETINFO_Structure reads it: options, monitor count and total
	 * size, 9 monitor records of 144 bytes (monitors side by side from x 0), OS type and version.
	 */
	byte[] serverInfo() {
		ByteBuffer b = ByteBuffer.allocate(1311).order(ByteOrder.LITTLE_ENDIAN);
		b.put((byte) m_Tilt).put((byte) m_Touch).put((byte) 0).put((byte) 0).put((byte) 1);
		int[] total = desktopSize();
		b.putShort((short) m_Names.size()).putShort((short) total[0]).putShort((short) total[1]);
		int x = 0;
		for (int i = 0; i < m_Names.size(); i++) {
			int start = b.position();
			String name = m_Names.get(i).length() > 64 ? m_Names.get(i).substring(0, 64) : m_Names.get(i);
			b.putShort((short) i).putShort((short) name.length()).put(name.getBytes(StandardCharsets.UTF_16LE));
			b.position(start + 132);
			b.putInt(x).putInt(0).putShort((short) m_Sizes.get(i)[0]).putShort((short) m_Sizes.get(i)[1]);
			x += m_Sizes.get(i)[0];
		}
		b.position(11 + 9 * 144);
		b.put((byte) m_OSType).put((byte) 10).put((byte) 0).put((byte) 0);
		return b.array();
	}

	int[] desktopSize() {
		int w = 0, h = 0;
		for (int[] size : m_Sizes) {
			w += size[0];
			h = Math.max(h, size[1]);
		}
		return new int[] { w, h };
	}

	/**
	 * Keep-alive every 2 s; while streaming, one picture and one cursor packet per tick. The
	 * picture does not change, so one second of it (a key frame with SPS and PPS, then P frames)
	 * is encoded once per SET_RESOLUTION and sent again each second.
	 */
	void sendLoop() {
		List<byte[]> second = new ArrayList<>();
		int generation = -1;
		boolean sentCursorImage = false;
		for (long tick = 0; !m_bStop; tick++) {
			long t0 = System.currentTimeMillis();
			if (tick % (2 * m_Fps) == 0 && m_Sockets[TYPE_CONTROL] != null)
				send(m_Sockets[TYPE_CONTROL], 3, 6, new byte[0]);
			int index, w, h, g;
			synchronized (this) {
				index = m_MonitorIndex;
				w = m_Width;
				h = m_Height;
				g = m_Generation;
			}
			if (m_bStreaming && w > 0 && h > 0) {
				if (g != generation) {
					Picture picture = makePicture(index, w, h);
					H264Encoder encoder = H264Encoder.createH264Encoder();
					encoder.setKeyInterval(m_Fps);
					ByteBuffer out = ByteBuffer.allocate(encoder.estimateBufferSize(picture));
					second.clear();
					for (int i = 0; i < m_Fps; i++) {
						out.clear();
						ByteBuffer frame = encoder.encodeFrame(picture, out).getData();
						byte[] data = new byte[frame.remaining()];
						frame.get(data);
						second.add(data);
					}
					generation = g;
					tick = 0;
					print("streaming monitor " + index + " at " + w + "x" + h + ", " + m_Fps + " fps");
				}
				send(m_Sockets[TYPE_SCREEN], 2, 0, second.get((int) (tick % m_Fps)));
				double angle = tick * 2 * Math.PI / (5 * m_Fps);
				int x = (int) (w / 2 + w / 3 * Math.cos(angle)), y = (int) (h / 2 + h / 3 * Math.sin(angle));
				send(m_Sockets[TYPE_CURSOR], 2, sentCursorImage ? 2 : 7, cursor(x, y, !sentCursorImage));
				sentCursorImage = true;
			}
			sleep(1000 / m_Fps - (System.currentTimeMillis() - t0));
		}
	}

	/**
	 * Cursor body: u8 inRect, s32 x, s32 y, s32 type (0 arrow), and for minor 7 s32 size and a
	 * PNG image.
	 */
	byte[] cursor(int x, int y, boolean withImage) {
		byte[] png = new byte[0];
		if (withImage) {
			BufferedImage arrow = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
			Graphics2D g = arrow.createGraphics();
			g.setColor(Color.WHITE);
			g.fillPolygon(new int[] { 0, 0, 11 }, new int[] { 0, 15, 11 }, 3);
			g.setColor(Color.BLACK);
			g.drawPolygon(new int[] { 0, 0, 11 }, new int[] { 0, 15, 11 }, 3);
			g.dispose();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			try {
				ImageIO.write(arrow, "png", bytes);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			png = bytes.toByteArray();
		}
		ByteBuffer b = ByteBuffer.allocate(13 + (withImage ? 4 + png.length : 0)).order(ByteOrder.LITTLE_ENDIAN);
		b.put((byte) 1).putInt(x).putInt(y).putInt(0);
		if (withImage)
			b.putInt(png.length).put(png);
		return b.array();
	}

	/**
	 * The monitor's image (index 100 or unknown: all monitors side by side) scaled to w x h, in
	 * YUV 4:2:0 full range, as jcodec keeps it (sample - 128).
	 */
	Picture makePicture(int index, int w, int h) {
		BufferedImage source;
		if (index >= 0 && index < m_Images.size()) {
			source = m_Images.get(index);
		} else {
			int[] total = desktopSize();
			source = new BufferedImage(total[0], total[1], BufferedImage.TYPE_INT_RGB);
			Graphics2D g = source.createGraphics();
			for (int i = 0, x = 0; i < m_Images.size(); x += m_Sizes.get(i)[0], i++)
				g.drawImage(m_Images.get(i), x, 0, m_Sizes.get(i)[0], m_Sizes.get(i)[1], null);
			g.dispose();
		}
		int pw = (w + 1) & ~1, ph = (h + 1) & ~1;
		BufferedImage rgb = new BufferedImage(pw, ph, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = rgb.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g.drawImage(source, 0, 0, pw, ph, null);
		g.dispose();
		Picture picture = Picture.create(pw, ph, ColorSpace.YUV420J);
		byte[] yPlane = picture.getPlaneData(0), uPlane = picture.getPlaneData(1), vPlane = picture.getPlaneData(2);
		for (int y = 0; y < ph; y++) {
			for (int x = 0; x < pw; x++) {
				int p = rgb.getRGB(x, y), r = (p >> 16) & 0xFF, gr = (p >> 8) & 0xFF, bl = p & 0xFF;
				yPlane[y * pw + x] = (byte) (clamp(0.299 * r + 0.587 * gr + 0.114 * bl) - 128);
				if ((x & 1) == 0 && (y & 1) == 0) {
					int c = (y / 2) * (pw / 2) + x / 2;
					uPlane[c] = (byte) (clamp(-0.169 * r - 0.331 * gr + 0.5 * bl + 128) - 128);
					vPlane[c] = (byte) (clamp(0.5 * r - 0.419 * gr - 0.081 * bl + 128) - 128);
				}
			}
		}
		return picture;
	}

	static int clamp(double value) {
		return (int) Math.max(0, Math.min(255, Math.round(value)));
	}

	static byte[] failure(int error) {
		return ByteBuffer.allocate(5).order(ByteOrder.LITTLE_ENDIAN).put((byte) 0).putInt(error).array();
	}

	/**
	 * A string as the app writes it: s32 length in chars, then a field of `chars` UTF-16LE chars.
	 */
	static String readName(ByteBuffer b, int chars) {
		int length = b.getInt();
		byte[] field = new byte[chars * 2];
		b.get(field);
		return new String(field, 0, 2 * Math.max(0, Math.min(length, chars)), StandardCharsets.UTF_16LE);
	}

	/**
	 * One packet in one write: 10-byte header (version 0x0201, major, minor, length) and body.
	 */
	void send(Socket socket, int major, int minor, byte[] body) {
		if (socket == null)
			return;
		ByteBuffer packet = ByteBuffer.allocate(10 + body.length).order(ByteOrder.LITTLE_ENDIAN);
		packet.putShort((short) 0x0201).putShort((short) major).putShort((short) minor).putInt(body.length).put(body);
		try {
			synchronized (socket) {
				OutputStream out = socket.getOutputStream();
				out.write(packet.array());
				out.flush();
			}
		} catch (IOException e) {
			if (!m_bStop)
				print("send (" + major + "," + minor + ") failed: " + e.getMessage());
		}
	}

	static void close(Socket socket) {
		try {
			if (socket != null)
				socket.close();
		} catch (IOException e) {
			// closing anyway
		}
	}

	static void sleep(long millis) {
		try {
			if (millis > 0)
				Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	// Every line printed, for a test that runs the stand-in in its own JVM.
	public static final List<String> m_Printed = java.util.Collections.synchronizedList(new ArrayList<>());

	static void print(String line) {
		m_Printed.add(line);
		System.out.println("[PC] " + line);
	}
}
