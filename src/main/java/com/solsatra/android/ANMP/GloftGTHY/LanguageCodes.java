/*
 * Pairs seven languages, by name suffix, with a three-letter string code and an int index; the
 * indices cover 1 to 7, none is 0, and they do not follow declaration order.
 */
package com.solsatra.android.ANMP.GloftGTHY;

public final class LanguageCodes
{
	static final String	LANG_DE_STR = "deu";
	static final String	LANG_EN_STR = "eng";
	static final String	LANG_FR_STR = "fra";
	static final String	LANG_IT_STR = "ita";
	static final String	LANG_JP_STR = "jpn";
	static final String	LANG_KR_STR = "kor";
	static final String	LANG_SP_STR = "spa";
	
	static final int	LANG_DE_IDX = 3;
	static final int	LANG_EN_IDX = 1;
	static final int	LANG_FR_IDX = 2;
	static final int	LANG_IT_IDX = 5;
	static final int	LANG_JP_IDX = 6;
	static final int	LANG_KR_IDX = 7;
	static final int	LANG_SP_IDX = 4;
}
