/* Stand-in for Instant Developer's Java runtime (com.progamma), which no registry serves:
   written from what FendeVel calls. */
package com.progamma;

/** The connection pool of the web application; plain: it keeps whether its thread runs.*/
public class IDConnectionPool {
	public boolean Running = true;

	public void StopThread() {
		Running = false;
	}
}
