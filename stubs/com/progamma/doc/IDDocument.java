/* Stand-in for Instant Developer's Java runtime (com.progamma), which no registry serves:
   written from what FendeVel calls. */
package com.progamma.doc;

import com.progamma.IDConnection;
import com.progamma.IDVariant;

import java.util.LinkedList;

/** A document: its properties are kept in aVars, by 1-based property index. Its events do nothing here.*/
public class IDDocument extends IDObject {
	protected IDVariant[] aVars;

	public IDVariant GetPropDirect(int Idx) {
		return aVars[Idx - 1];
	}

	/** Sets a property; Force is not used by this stand-in.*/
	public void ChangePropDirect(int Idx, IDVariant NewValue, boolean Force) {
		aVars[Idx - 1] = NewValue;
	}

	public void InitDefaults() {
	}

	public void Init() throws Exception {
		InitDefaults();
		MDOInit.Init(this);
	}

	/** Event raised by MDOInit.Init.*/
	public void OnInit() {
	}

	/** The subclasses set their own properties; there are none here.*/
	public void SetPropByIndex(int Idx, IDVariant NewValue) {
	}

	public Object GetOtherPropByIndex(int Idx) {
		return null;
	}

	public void SetOtherPropByIndex(int Idx, Object NewValue) {
	}

	public IDCollection GetCollByIndex(int Idx) {
		return null;
	}

	/** This project has no database.*/
	public IDConnection GetDBObj(boolean Open) {
		return null;
	}

	/** A document without a master query has no value source.*/
	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
	}

	/** Event: may add a where clause to AddWC.*/
	public void OnSQLQuery(IDVariant SQL, IDVariant Kind, IDVariant AddWC) {
	}

	/** Event: may change the name of the form that shows the document.*/
	public void OnShow(IDVariant FormName) {
	}
}
