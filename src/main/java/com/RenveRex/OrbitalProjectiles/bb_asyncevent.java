/*
 * Completion callbacks for HTTP requests run on whichever thread calls g_UpdateAsyncEvents, after
 * worker threads queue the requests.
 */
package com.RenveRex.OrbitalProjectiles;

/**
 * Completed requests wait here until the game's thread hands them on.
 */
class bb_asyncevent{
	static java.util.concurrent.ConcurrentLinkedQueue<c_HttpRequest> g__done=new java.util.concurrent.ConcurrentLinkedQueue<c_HttpRequest>();
	public static int g_UpdateAsyncEvents(){
		// Polls until the queue is empty, so requests that finish during the loop are handled in
		// the same call.
		c_HttpRequest t_req=g__done.poll();
		while(t_req!=null){
			t_req.m_onComplete.p_OnHttpRequestComplete(t_req);
			t_req=g__done.poll();
		}
		return 0;
	}
}
