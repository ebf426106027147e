/* Stand-in for Instant Developer's Java runtime (com.progamma), which no registry serves:
   written from what FendeVel calls. */
package com.progamma.doc;

/** Metadata of one property.*/
public class DOMDProp {
	public int Index;
	public String ObjTag;
	public String Name;
	public String UIName;
	public String GUID;
	public String Group;
	public String Concept;
	public int DataType;
	public String DataTypeName;
	public int MaxLength;
	public int vScale;
	public boolean Nullable = true;
	public boolean Private;
	public boolean Visible;
}
