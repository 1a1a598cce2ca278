package com.solsatra.android.ANMP.GloftGTHY.installer.utils;

/**
 * One file of the packed content: its line in the content server's list (index), its name, and where its bytes
 * lie in the pack (offset, size).
 */
public final class DownloadItem
{
	public DownloadItem(int index, String name, int offset, int size)
	{
		this.index = index;
		this.name = name;
		this.offset = offset;
		this.size = size;
	}

	public int getIndex()
	{
		return index;
	}

	public String getName()
	{
		return name;
	}

	public int getOffset()
	{
		return offset;
	}

	public int getSize()
	{
		return size;
	}

	private final int index;
	private final String name;
	private final int offset;
	private final int size;
}
