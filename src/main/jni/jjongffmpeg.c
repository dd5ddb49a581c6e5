/*
 * jjongffmpeg: the app's native H.264 video decoder (JNI for the static natives of
 * DecodingThreadVideoLargeScreen), written over FFmpeg's libavcodec and libswscale.
 * One decoder per process. Packets (Annex-B pictures from the PC) go in through setVideoPacket;
 * renderVideoFrame scales the newest decoded picture to an android.graphics.Bitmap through the
 * Bitmap's own Java methods. The same source builds libjjongffmpeg and libjjongffmpegNonNeon.
 * Return values: >= 0 ok, < 0 failure, -3 from renderVideoFrame = no picture yet.
 */
#include <jni.h>
#include <libavcodec/avcodec.h>
#include <libswscale/swscale.h>

#define JNI(name) Java_com_jalvalio_eltwomonusb_DecodingThreadVideoLargeScreen_##name

static const AVCodec *m_codec;
static AVCodecContext *m_ctx;
static AVFrame *m_frame;	/* what the decoder hands out */
static AVFrame *m_picture;	/* the newest decoded picture */
static AVPacket *m_pkt;
static struct SwsContext *m_sws;
static jintArray m_pixels;	/* global ref, m_pixels_len ints */
static int m_pixels_len;
static int m_skip;		/* drop P frames until the first picture after a (re)start */

JNIEXPORT jint JNICALL JNI(findVideoDecoder)(JNIEnv *env, jclass cls)
{
	m_codec = avcodec_find_decoder(AV_CODEC_ID_H264);
	return m_codec ? 0 : -1;
}

JNIEXPORT jint JNICALL JNI(openVideoCodec)(JNIEnv *env, jclass cls)
{
	if (!m_codec || !(m_ctx = avcodec_alloc_context3(m_codec)))
		return -1;
	m_ctx->flags |= AV_CODEC_FLAG_LOW_DELAY;	/* a picture out for every picture in */
	return avcodec_open2(m_ctx, m_codec, NULL) < 0 ? -2 : 0;
}

/* The requested size: the movie size until the stream gives its own. */
JNIEXPORT jint JNICALL JNI(setVideoCodecContextLargeScreen)(JNIEnv *env, jclass cls, jint width, jint height)
{
	if (!m_ctx || width <= 0 || height <= 0)
		return -1;
	m_ctx->width = width;
	m_ctx->height = height;
	return 0;
}

JNIEXPORT jint JNICALL JNI(allocVideoFrame)(JNIEnv *env, jclass cls)
{
	m_frame = av_frame_alloc();
	m_picture = av_frame_alloc();
	m_pkt = av_packet_alloc();
	return (m_frame && m_picture && m_pkt) ? 0 : -1;
}

JNIEXPORT jint JNICALL JNI(getMovieWidth)(JNIEnv *env, jclass cls)
{
	return m_ctx ? m_ctx->width : 0;
}

JNIEXPORT jint JNICALL JNI(getMovieHeight)(JNIEnv *env, jclass cls)
{
	return m_ctx ? m_ctx->height : 0;
}

JNIEXPORT jint JNICALL JNI(setSkipPframe)(JNIEnv *env, jclass cls)
{
	m_skip = 1;
	return 0;
}

/* Decodes one packet; flag 1 marks the first packet of a new stream. */
JNIEXPORT jint JNICALL JNI(setVideoPacket)(JNIEnv *env, jclass cls, jbyteArray buff, jint buf_size, jint flag)
{
	int ret;

	if (!m_ctx || !m_pkt || !m_frame || !m_picture)
		return -1;
	if (flag)
		avcodec_flush_buffers(m_ctx);
	if (av_new_packet(m_pkt, buf_size) < 0)
		return -2;
	(*env)->GetByteArrayRegion(env, buff, 0, buf_size, (jbyte *)m_pkt->data);
	m_ctx->skip_frame = (m_skip && !m_picture->data[0]) ? AVDISCARD_NONKEY : AVDISCARD_DEFAULT;
	ret = avcodec_send_packet(m_ctx, m_pkt);
	av_packet_unref(m_pkt);
	while (ret >= 0 && (ret = avcodec_receive_frame(m_ctx, m_frame)) >= 0) {
		av_frame_unref(m_picture);
		av_frame_move_ref(m_picture, m_frame);
	}
	return ret == AVERROR(EAGAIN) ? 0 : ret;
}

/* Scales the newest picture to the bitmap's size as opaque ARGB and sets it into the bitmap. */
JNIEXPORT jint JNICALL JNI(renderVideoFrame)(JNIEnv *env, jclass cls, jobject bitmap)
{
	jclass bmp_cls;
	jint w, h;
	uint8_t *dst[1];
	int dst_stride[1];

	if (!m_picture || !m_picture->data[0])
		return -3;
	if (!bitmap)
		return -1;
	bmp_cls = (*env)->GetObjectClass(env, bitmap);
	w = (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, bmp_cls, "getWidth", "()I"));
	h = (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, bmp_cls, "getHeight", "()I"));
	m_sws = sws_getCachedContext(m_sws, m_picture->width, m_picture->height, m_picture->format,
			w, h, AV_PIX_FMT_RGB32, SWS_BILINEAR, NULL, NULL, NULL);
	if (!m_sws)
		return -2;
	if (m_pixels_len != w * h) {
		if (m_pixels)
			(*env)->DeleteGlobalRef(env, m_pixels);
		m_pixels = (*env)->NewGlobalRef(env, (*env)->NewIntArray(env, w * h));
		m_pixels_len = w * h;
	}
	/* AV_PIX_FMT_RGB32 is 0xAARRGGBB in the CPU's byte order, as Java ints are. */
	dst[0] = (*env)->GetPrimitiveArrayCritical(env, m_pixels, NULL);
	dst_stride[0] = w * 4;
	sws_scale(m_sws, (const uint8_t * const *)m_picture->data, m_picture->linesize, 0,
			m_picture->height, dst, dst_stride);
	(*env)->ReleasePrimitiveArrayCritical(env, m_pixels, dst[0], 0);
	(*env)->CallVoidMethod(env, bitmap, (*env)->GetMethodID(env, bmp_cls, "setPixels", "([IIIIIII)V"),
			m_pixels, 0, w, 0, 0, w, h);
	return 0;
}

/* Frees whatever is open; safe on a half-open or already closed decoder. */
JNIEXPORT jint JNICALL JNI(closeFFmpegVideo)(JNIEnv *env, jclass cls)
{
	avcodec_free_context(&m_ctx);
	av_frame_free(&m_frame);
	av_frame_free(&m_picture);
	av_packet_free(&m_pkt);
	sws_freeContext(m_sws);
	m_sws = NULL;
	if (m_pixels)
		(*env)->DeleteGlobalRef(env, m_pixels);
	m_pixels = NULL;
	m_pixels_len = 0;
	m_skip = 0;
	return 0;
}
