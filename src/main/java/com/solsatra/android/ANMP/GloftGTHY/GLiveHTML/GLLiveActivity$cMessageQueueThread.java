package com.solsatra.android.ANMP.GloftGTHY.GLiveHTML;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.RelativeLayout;

import java.util.LinkedList;
import java.util.Queue;

class GLLiveActivity$cMessageQueueThread implements Runnable {
	boolean running = false;
	Queue<PopupMessage> queue = new LinkedList<PopupMessage>();
	GLLiveActivity$cMessageQueueThread worker = this;

	public GLLiveActivity$cMessageQueueThread(){
		super();
	}

	public synchronized void addMessage(Activity activity, RelativeLayout layout, String message, boolean isAchievement, Bitmap icon, Bitmap header){
		try {
			this.queue.offer(new PopupMessage(this, activity, layout, message, isAchievement, icon, header));
			if(!this.running){
				this.running = true;
				new Thread(this.worker).start();
			}
		} catch (Exception e) {
			// empty catch
		}
	}

	@Override
	public void run() {
		PopupMessage t;
		while ((t = this.next()) != null){
			GLLiveActivity.showPopupMessage(t.activity, t.layout, t.message, t.isAchievement, t.icon, t.header);
			
			try {
				Thread.sleep(4000);
			} catch (InterruptedException exception) {
				// empty catch
			}
		}
	}

	/** The next message; with none left the worker stops, in turn with addMessage. */
	private synchronized PopupMessage next() {
		PopupMessage t = this.queue.poll();
		this.running = t != null;
		return t;
	}
}
