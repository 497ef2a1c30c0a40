/*
 * Receives the outcome of decoding an image: a ZXing Result or a failure.
 */
package com.zxing.lib.decode;

import com.google.zxing.Result;

/**
 * 图片解析的闭包.
 *
 */
public interface DecodeImgCallback {

	public void onImageDecodeSuccess(Result result);

	public void onImageDecodeFailed();
}
