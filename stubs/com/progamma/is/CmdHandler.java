/* Stand-in for Instant Developer's Java runtime (com.progamma), which no registry serves:
   written from what FendeVel calls. */
package com.progamma.is;

import java.io.Serializable;

/** The application's command handler: its command sets and command lines (empty for an application without commands).*/
public class CmdHandler implements Serializable {
	/** Sizes up to which command sets [0] and command lines [1] are taken in this process.*/
	public static int[] FilledTo = new int[2];

	public ACommand[] CmdSets = new ACommand[0];
	public ACommand[] CmdLin = new ACommand[0];
	protected WebEntryPoint MainFrm;

	public CmdHandler(WebEntryPoint MainFrm) {
		this.MainFrm = MainFrm;
	}

	/** Gives the commands the roles of the user; this stand-in has no users, so every command stays as it is.*/
	public void ResetRoles(WebEntryPoint MainFrm) {
	}

	/** Appends the commands of this handler to Dst; the application's handler does it.*/
	public void AppendTo(CmdHandler Dst) {
	}
}
