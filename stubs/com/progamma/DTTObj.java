/* Stand-in for Instant Developer's Java runtime (com.progamma), which no registry serves:
   written from what FendeVel calls. */
package com.progamma;

import java.io.Serializable;
import java.util.LinkedList;

/** The application's debug trace: it keeps the messages added to it.*/
public class DTTObj implements Serializable {
	public final LinkedList<String> Messages = new LinkedList<String>();

	public void AddMsg(int Type, String Source, int Code, String Method, String Text) {
		Messages.add(Method + " [" + Code + "]: " + Text);
	}

	public void AddParameter(String Source, String Type, String Name, String Value) {
		Messages.add(Name + " = " + Value);
	}
}
