/*
 * Collects device facts into static fields. GetPhoneInfo reads the build manufacturer, model and
 * release, the maximum CPU frequency from sysfs, total memory from /proc/meminfo and a core count
 * from a listing of the CPU directory. The getters only return those cached values, some with a
 * unit conversion, so GetPhoneInfo must run first or they report zero or empty strings. An
 * IOException in one read leaves that field at zero, and the later reads still run.
 */
package com.solsatra.android.ANMP.GloftGTHY;

import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.LineNumberReader;

public class SystemHelper {
	
	static boolean processException = false;
	public static int iTextureFormat = 0;
	// Names
	static String TAGS = "SystemHelper";
	public static String sManufacturer = "";
	public static String sModel = "";
	public static String sCPU = "";
	public static String sVersionRelease = "";
	// Values
	public static float fBogoMIPS = 0;
	public static float fCPUFreq = 0;
	public static float fMemory = 0;
	public static int iCPUCores = 0;
	public static String sGPU = "";

	/**
	 * Method to determine the number of phone CPU cores.
	 */
	public static int  GetPhoneCPUCores() {
		
		return iCPUCores;
	}
	
	/**
	 * Method to determine the phone CPU frequency .
	 * @return Phone CPU frequency in MHZ
	 */
	public static float GetPhoneCPUFreq() {
		
		// The sysfs value is in kHz, so dividing by 1000 gives MHz: 1512000 becomes 1512.0.
		return fCPUFreq/1000.f;
	}

	/**
	 * Method to determine the phone manufacturer, model, CPU frequency, memory and CPU cores.
	 */
	public static void GetPhoneInfo() {
		PrintDebug("GetPhoneInfo");
		sManufacturer = Build.MANUFACTURER;
		sModel = Build.MODEL;
		sVersionRelease = Build.VERSION.RELEASE;
		
		PrintDebug("Model: " + Build.MODEL);
		PrintDebug("Device: " + Build.DEVICE);
		PrintDebug("VERSION Release: " + Build.VERSION.RELEASE);
		
		// Fields are reset before reading, so a read that fails leaves zero rather than an earlier
		// result.
		sCPU 		= "";
		fBogoMIPS 	= 0;
		fCPUFreq 	= 0;
		fMemory 	= 0;
		iCPUCores 	= 0;
		
		sCPU 		= "";
		fBogoMIPS 	= 0;
		fCPUFreq 	= 0;
		fMemory 	= 0;
		iCPUCores 	= 0;

		try {
			FileReader fileReader = new FileReader(new File("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"));
			LineNumberReader lineReader = new LineNumberReader(fileReader);
			fCPUFreq = Float.valueOf(lineReader.readLine().trim());
			PrintDebug("## cpuinfo_max_freq: " + lineReader.readLine());

			lineReader.close();
			fileReader.close();
		} catch (IOException e) {
			PrintDebug(e.getMessage());
		}

		try {
			FileReader fileReader = new FileReader(new File("/proc/meminfo"));
			LineNumberReader lineReader = new LineNumberReader(fileReader);
			String line;
			while ((line = lineReader.readLine()) != null) {
				// MemTotal: 3013096 kB
				int pos0 = line.indexOf("MemTotal: ");

				// Only a line that begins with "MemTotal: " matches; for "MemTotal: 3013096 kB"
				// the text from after the colon to the character before "kB" is " 3013096", which
				// trims to 3013096.
				if (pos0==0) {
					// found
					pos0 = line.indexOf("kB");
					fMemory = Float.valueOf(line.substring(
							line.indexOf(":") + 1, pos0 - 1).trim());
					PrintDebug("## Memory: " + fMemory);
				}
			}

			lineReader.close();
			fileReader.close();
			
		} catch (IOException e) {
			PrintDebug(e.getMessage());
		}
		// read cpu cores
		processException = true;
		try {
			String[] cmd = {"ls", "/sys/devices/system/cpu/" };
			ProcessBuilder execBuilder = new ProcessBuilder(cmd);
			java.lang.Process pross = execBuilder.start();
			InputStream result = pross.getInputStream();
			String sSave = "";
			byte[] buff = new byte[1024];
			while (result.read(buff) != -1) {
				sSave += new String(buff);
			}
			result.close();
			pross.destroy();
			
			// The names cpu0 to cpu3 are checked first, then cpu4 onwards while they follow on.
			if (sSave.indexOf("cpu0") != -1) {
				PrintDebug("# Found cpu0");
				++iCPUCores;
			}
			if (sSave.indexOf("cpu1") != -1) {
				PrintDebug("# Found cpu1");
				++iCPUCores;
			}
			if (sSave.indexOf("cpu2") != -1) {
				PrintDebug("# Found cpu2");
				++iCPUCores;
			}
			if (sSave.indexOf("cpu3") != -1) {
				PrintDebug("# Found cpu3");
				++iCPUCores;
			}
			// After the fixed checks, counting goes on from cpu4 while each next name appears, so
			// a listing with cpu0 through cpu7 gives 4 plus 4, or 8.
			for (int i = 4; sSave.indexOf("cpu" + i) != -1; i++)
				++iCPUCores;
			
		} catch (IOException e) {
		}
	}

	/**
	 * Method to determine the phone MANUFACTURER .
	 * @return Phone MANUFACTURER string
	 */
	public static String GetPhoneManufacturer() {
		return sManufacturer;
	}
	
	public static float GetPhoneMemory() {
		// meminfo reports kB, so 3013096 becomes about 3013.1 here.
		return fMemory / 1000.f;
	}
	
	public static String GetPhoneModel() {
		return sModel;
	}

	public static String GetVersionRelease() {
		return sVersionRelease;
	}


	public static void PrintDebug(String msg){
		Log.i(TAGS, msg);
	}

}
