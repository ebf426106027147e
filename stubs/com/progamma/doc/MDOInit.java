/* Stand-in for Instant Developer's Java runtime (com.progamma), which no registry serves:
   written from what FendeVel calls. */
package com.progamma.doc;

import com.progamma.IDVariant;

/** Initialization of documents.*/
public class MDOInit {
	/** Gives every property of the document a NULL value.*/
	public static void Initialize(IDDocument Doc) {
		for (int i = 0; i < Doc.aVars.length; i++) Doc.aVars[i] = new IDVariant();
	}

	/** Raises the document's OnInit event.*/
	public static void Init(IDDocument Doc) throws Exception {
		Doc.OnInit();
	}

	/** Validates the document against its metadata; this project's metadata has no rule to check.*/
	public static void InternalValidate(IDDocument Doc, int Reason, IDVariant bError) {
	}
}
