package com.solsatra.android.ANMP.GloftGTHY.GLUtils;

/**
 * Reversible encoding of the portal's identifiers (device id, user name, password): each UTF-8 byte
 * is mixed with a key byte and written as two hex digits, so the result is safe in a URL.
 * decrypt(crypt(s)) gives s back.
 */
public class Encrypter {
	private static final byte[] KEY = { 0x47, 0x4c, 0x69, 0x76, 0x65, 0x33, 0x44 };

	public static String crypt(String text) {
		try {
			byte[] data = text.getBytes("UTF-8");
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < data.length; i++) {
				sb.append(String.format("%02x", (data[i] ^ KEY[i % KEY.length]) & 0xff));
			}
			return sb.toString();
		} catch (java.io.UnsupportedEncodingException e) {
			return "";
		}
	}

	public static String decrypt(String text) {
		try {
			byte[] data = new byte[text.length() / 2];
			for (int i = 0; i < data.length; i++) {
				data[i] = (byte) (Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16) ^ KEY[i % KEY.length]);
			}
			return new String(data, "UTF-8");
		} catch (java.io.UnsupportedEncodingException e) {
			return "";
		}
	}
}
