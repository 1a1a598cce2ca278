/*
 * Downloads a list of items by grouping them into sections and running at most five sections at a
 * time. The constructor calls initialize, which resolves the URL and splits items into runs of
 * consecutive indexes up to a size cap. startDownloads then launches the first sections.
 * updateProgress must be polled to retry failed sections, start waiting ones as slots free up, and
 * set finished or failed. Each stage reports its own error code through
 * GameInstaller.addErrorNumber.
 */
package com.solsatra.android.ANMP.GloftGTHY.installer.utils;

import com.solsatra.android.ANMP.GloftGTHY.installer.GameInstaller;

import java.util.ArrayList;
import java.util.Vector;

public final class Downloader implements DownloadControl
{
	/**
	 * If initialize throws, which happens for null or empty items, the object is still built with
	 * failed set, so startDownloads does nothing.
	 */
	public Downloader(String url, String savePath, Vector<DownloadItem> items, int threadCount, long totalSize)
	{
		this.threadCount = threadCount;
		this.items = items;
		this.url = url;
		this.savePath = savePath;
		this.totalSize = totalSize;
		try
		{
			initialize();
		}
		catch (Exception ex)
		{
			GameInstaller.addErrorNumber(551);
			failed = true;
		}
	}

	private void setThreadCount(int threadCount)
	{
		this.threadCount = threadCount;
	}

	@SuppressWarnings("unused")
	private void splitIntoSections(long chunkSize)
	{
		sections = new ArrayList<Section>();
		sectionCount = 0;
		
		int index;
		int prev = 0;
		int currentSize = 0;
		
		if(items.size() == 0)
			return;

		Vector<DownloadItem> current = new Vector<DownloadItem>();

		//First Item.
		prev = items.get(0).getIndex();
		currentSize = items.get(0).getSize();
		current.add(items.get(0));
		
		HttpClient httpClient = new HttpClient();
        // The resolved URL replaces the field, so every section below and any later restart use
        // it.
        url = httpClient.resolveUrl(url);
        httpClient.close();

		//Rest of the items.
		for(int i = 1; i < items.size(); i++)
		{
			index = items.get(i).getIndex();
			
			// A section is closed when the index sequence breaks or the run already holds
			// chunkSize bytes; indexes 3, 4, 7 give sections [3, 4] and [7]. The size is checked
			// before adding, so a section can exceed the cap by one item.
			if((prev + 1 != index) || (currentSize >= chunkSize))
			{
				//Initialize new section.
				Section newSection = new Section(url, savePath, current, threadCount, sections.size());
				sections.add(newSection);
				sectionCount++;
				current = new Vector<DownloadItem>();
				current.add(items.get(i));
				currentSize = items.get(i).getSize();
			}
			else
			{
				//Add current item to current vector.
				current.add(items.get(i));
				currentSize += items.get(i).getSize();
 			}
			
			prev = items.get(i).getIndex();
		}
		//Insert remaining items.
		Section newSection = new Section(url, savePath, current, threadCount, sections.size());
		sections.add(newSection);	
		sectionCount++;
	}

	@SuppressWarnings("unused")
	private void splitIntoCappedSections()
	{

		// Reset so that updateProgress starts launching from the first new section again.
		startedCount=0;

		long optimumSectionSize = totalSize / 5;
		// The cap is a fifth of totalSize but never above 20971520; totalSize 50000000 gives
		// 10000000.
		long chunkSize = 20971520 < optimumSectionSize ? 20971520 : optimumSectionSize;

		
		sections = new ArrayList<Section>();
		sectionCount = 0;
		
		int index;
		int prev = 0;
		int currentSize = 0;
		
		if(items.size() == 0)
			return;

		Vector<DownloadItem> current = new Vector<DownloadItem>();

		//First Item.
		prev = items.get(0).getIndex();
		currentSize = items.get(0).getSize();
		current.add(items.get(0));
		
		HttpClient httpClient = new HttpClient();
        url = httpClient.resolveUrl(url);
        httpClient.close();

		//Rest of the items.
		for(int i = 1; i < items.size(); i++)
		{
			index = items.get(i).getIndex();
			
			if((prev + 1 != index) || (currentSize >= chunkSize))
			{
				//Initialize new section.
				Section newSection = new Section(url, savePath, current, threadCount, sections.size());
				sections.add(newSection);
				sectionCount++;
				current = new Vector<DownloadItem>();
				current.add(items.get(i));
				currentSize = items.get(i).getSize();
			}
			else
			{
				//Add current item to current vector.
				current.add(items.get(i));
				currentSize += items.get(i).getSize();
 			}
			
			prev = items.get(i).getIndex();
		}
		//Insert remaining items.
		Section newSection = new Section(url, savePath, current, threadCount, sections.size());
		sections.add(newSection);	
		sectionCount++;
	}

	@SuppressWarnings("unused")
	private String getJoinedFilePath()
	{
		return savePath + "/joinedFile.zip";
	}

	private int getTotalSize()
	{
		int result = 0;
		for (int i = 0; i < sectionCount; i++)
			result += sections.get(i).getSize();
		return result;
	}

	private static void pause()
	{
		// The flag is static, so pausing affects every Downloader instance.
		m_isPaused = true;
	}

	private static void resume()
	{
		m_isPaused = false;
	}

    public final void initialize() throws Exception
    {
        // Throwing here lets the constructor and restart record their own error code and mark the
        // download failed.
        if(items == null || items.size() <= 0)
            throw new Exception();
        else
        	splitIntoCappedSections();
        finished = false;
        // Clears the shared pause flag whenever sections are rebuilt.
        resume();
    }

	/**
	 * Replaces the item list, clears failed and rebuilds all sections from the new items.
	 */
	public final void restart(Vector<DownloadItem> items) 
	{  
		this.items = items;
		failed = false;
		try
		{
			initialize();
		}
		catch (Exception ex)
		{
			GameInstaller.addErrorNumber(552);
			failed = true;
		}
    }

    public final void startDownloads()
    {
    	if(!failed)
    	{
    		try
    		{
    		    // Starts at most five sections; updateProgress starts the rest.
    		    int toVal = sectionCount < 5 ? sectionCount:5;
    			for (int i = 0; i < toVal; i++)
    			{
    				sections.get(i).start();				
    				startedCount++;
    			}
    		}
    		catch (Exception ex) 
    		{
    			GameInstaller.addErrorNumber(553);
    			failed = true;
    		}
    	}
    }

    public final void updateProgress()
    {
    	if(failed)
    	{
    		cancelSections();
    	}
    	else
    	{
    		int cancelledCount = 0;
    		int finishedCount = 0;
    		for (int i = 0; i < sectionCount; i++) 
    		{
    			if (sections.get(i).hasFailed()) 
    			{
					if (sections.get(i).canRetry()) 
					{
						sections.get(i).cancel();
						// The failed section is replaced in place by a new Section built from it
						// and started again, so it counts as neither done nor failed on this pass.
						sections.set(i, new Section(sections.get(i)));
						sections.get(i).start();
					}
					else
					{
						cancelledCount++;
					}
    			}
    			else if(sections.get(i).isFinished())
    				finishedCount++;
    		}

    		// Once every section has either finished or failed without retries, one such failure
    		// fails the whole download.
    		if(cancelledCount > 0 && (cancelledCount + finishedCount) == sectionCount)
    		{
    			failed = true;
    			cancelSections();
    		}
    		else
    		{
	    			// At most one new section is started per call, and only while fewer than five
	    			// are active; with startedCount 5 and one finished, section 5 starts.
	    			if(startedCount - (cancelledCount + finishedCount) < 5 && startedCount < sectionCount)
	    			{
	    				sections.get(startedCount).start();
	    				startedCount++;
	    			}

					// This branch is reached only with no permanent failures, so finished is set
					// only when every section has finished.
					if(cancelledCount + finishedCount >= sectionCount)
					{
	                	finished = true;
					}
    			
    		}
    	}
    }
    
    public final void cancelSections()
    {
		try
		{
        	// Null entries are skipped; any exception while cancelling is recorded as 554 and
        	// marks the download failed.
        	for(int i = 0; i < sections.size(); i++)
        	{
        		if(sections.get(i) != null)
        		{
        			sections.get(i).cancel();
        		}
        	}
		}
		catch (Exception ex) 
		{
			GameInstaller.addErrorNumber(554);
			failed = true;
		}
    }
    
    public final long getDownloadedBytes()
    {
    	long downloaded = 0;
		// Sections not yet started are included in the sum.
		for (int i = 0; i < sectionCount; i++)
        	downloaded += sections.get(i).getDownloadedSize();
		return downloaded;
    }

	ArrayList<Section> sections;
	public String url = "";
	public String savePath = "";

	Vector<DownloadItem> items;
	public long totalSize = 0;
	public int threadCount = 0;
	/**
	 * Kept equal to the size of sections by both split methods.
	 */
	private int sectionCount = 0;
	
	/**
	 * Number of sections started so far, which is also the index of the next section to start.
	 */
	private int startedCount = 0;
	private final int chunkSize = 1048576;

	public static boolean m_isPaused = false;
	public boolean finished;
	public  boolean failed;
}
