/*
 * A caller builds a request with a method, URL and callback, then p_Send starts a daemon thread
 * that reads the body as UTF-8 into m_response. The worker then puts the request on
 * bb_asyncevent's queue, and g_UpdateAsyncEvents calls the callback on the game's thread, where
 * p_ResponseText can be read.
 */
package com.RenveRex.OrbitalProjectiles;

/**
 * An HTTP request run on a worker thread. A failed request completes with an empty text.
 */
class c_HttpRequest{
	String m_method;
	String m_url;
	c_IOnHttpRequestComplete m_onComplete;
	String m_response="";
	public final c_HttpRequest m_HttpRequest_new2(String t_method,String t_url,c_IOnHttpRequestComplete t_onComplete){
		m_method=t_method;
		m_url=t_url;
		m_onComplete=t_onComplete;
		return this;
	}
	public final int p_Send(){
		// Each call starts a new thread, and handing the request over through the concurrent queue
		// lets the game thread see m_response.
		Thread t_worker=new Thread(()->{
			try{
				java.net.HttpURLConnection t_con=(java.net.HttpURLConnection)new java.net.URL(m_url).openConnection();
				t_con.setRequestMethod(m_method);
				// Gives up after 5 seconds trying to connect, or 10 seconds without data.
				t_con.setConnectTimeout(5000);
				t_con.setReadTimeout(10000);
				// getInputStream throws for error statuses, so those also end as an empty
				// response.
				try(java.io.InputStream t_in=t_con.getInputStream()){
					m_response=new String(t_in.readAllBytes(),java.nio.charset.StandardCharsets.UTF_8);
				}
			}catch(Exception t_ex){
				m_response="";
			}
			// The request is queued on success and failure alike, so the callback runs once per
			// send.
			bb_asyncevent.g__done.add(this);
		});
		// A daemon thread, so a pending request never keeps the program from exiting.
		t_worker.setDaemon(true);
		t_worker.start();
		return 0;
	}
	public final String p_ResponseText(){
		return m_response;
	}
}
