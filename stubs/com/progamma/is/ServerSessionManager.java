/* Stand-in for Instant Developer's Java runtime (com.progamma), which no registry serves:
   written from what FendeVel calls. */
package com.progamma.is;

/** The web application's session manager; plain: it keeps whether its sessions were ended.*/
public class ServerSessionManager {
	public boolean Terminated = false;

	public void Terminate() {
		Terminated = true;
	}
}
