/* Stand-in for Instant Developer's Java runtime (com.progamma), which no registry serves:
   written from what FendeVel calls. */
package com.progamma.is;

import java.io.Serializable;

/** A command (or command set) of the application's menu.*/
public class ACommand implements Serializable {
	/** Index of the form the command belongs to, 0 if none.*/
	public int IdxForm;
	/** Position of the command in its handler.*/
	public int Index;
}
