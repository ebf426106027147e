/* Stand-in for Instant Developer's Java runtime (com.progamma), which no registry serves:
   written from what FendeVel calls. */
package com.progamma;

import java.io.Serializable;
import java.util.Arrays;

/** The in-memory database: a table of this stand-in keeps only its number of fields; no rows are kept.*/
public class IMDBObj implements Serializable {
	/** Size up to which tables are taken in this process.*/
	public static int FilledTo = 0;

	private int[] TblNumField = new int[0];

	public int DBSize() {
		return TblNumField.length;
	}

	public void set_DBSize(int Size) {
		TblNumField = Arrays.copyOf(TblNumField, Size);
	}

	public void set_TblNumField(int Tbl, int NumField) {
		TblNumField[Tbl] = NumField;
	}

	/** Tables without rows have no version to keep.*/
	public void set_Version(int v) {
	}

	/** Clears the modified flags of a table (-1: of all); no rows are kept, so none is set.*/
	public void ResetAllModified(int Tbl) {
	}

	/** Takes the tables of Src from index Offset on, where Src's own tables start. When Offset is 0 they
	 were never placed and go after this IMDB's tables (or FilledTo, when larger); else they keep their index.
	 This IMDB grows.*/
	public void AppendTables(IMDBObj Src, int Offset) {
		int start = (Offset > 0) ? Offset : Math.max(DBSize(), FilledTo);
		int n = Src.DBSize() - Offset;
		set_DBSize(Math.max(DBSize(), start + n));
		System.arraycopy(Src.TblNumField, Offset, TblNumField, start, n);
		FilledTo = Math.max(FilledTo, DBSize());
	}
}
