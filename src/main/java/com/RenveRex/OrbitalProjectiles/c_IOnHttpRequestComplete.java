/*
 * Declares a single callback that receives a c_HttpRequest; implementers supply what happens when
 * it is called.
 */
package com.RenveRex.OrbitalProjectiles;

interface c_IOnHttpRequestComplete{
	void p_OnHttpRequestComplete(c_HttpRequest t_req);
}
