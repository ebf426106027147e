/* Stand-in for Instant Developer's Java runtime (com.progamma), which no registry serves:
   written from what FendeVel calls. */
package com.progamma.doc;

/** Metadata of a document class: its properties, other (object) properties and collections, by 1-based index.*/
public class DOMDObj {
	public String ObjTag;
	public String ObjGUID;
	public String UIName;
	public String FormName;
	public int Services;
	public int BaseProps;
	public int BaseOtherProps;
	public int BaseColls;

	private DOMDProp[] Props = new DOMDProp[0];
	private DOMDProp[] OtherProps = new DOMDProp[0];
	private int NumColl = 0;

	public void SetNumProp(int n) {
		Props = new DOMDProp[n];
	}

	public void SetNumOtherProp(int n) {
		OtherProps = new DOMDProp[n];
	}

	public void SetNumColl(int n) {
		NumColl = n;
	}

	public int GetNumColl() {
		return NumColl;
	}

	public void SetProp(int Idx, DOMDProp p) {
		Props[Idx - 1] = p;
	}

	public DOMDProp GetProp(int Idx) {
		return Props[Idx - 1];
	}

	public void SetOtherProp(int Idx, DOMDProp p) {
		OtherProps[Idx - 1] = p;
	}
}
