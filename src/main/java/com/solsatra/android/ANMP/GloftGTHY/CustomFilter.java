package com.solsatra.android.ANMP.GloftGTHY;

import android.text.InputFilter;
import android.text.Spanned;

class CustomFilter implements InputFilter
{

	private int maxLength;

	private CustomFilter(int pMaxLength)
	{
		maxLength = pMaxLength;
	}

	public static native void nativeInit();

	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
	{
		// Refuses input when the text after replacing dstart..dend would pass maxLength; e.g.
		// pasting 4 characters into 7 with maxLength 10 gives 11 and is refused.
		if(dest.length() - (dend - dstart) + (end - start) > maxLength)
			return "";
		// Rejects the whole input if any character is bigger than 127.
		
		for(int i = start; i < end; i++)
			if(source.charAt(i) > 127)
				return "";
		// Returning null keeps the source text unchanged.
		return null;
	}
}
