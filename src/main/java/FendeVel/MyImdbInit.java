/*
 * Builds the in-memory database by letting each document class register its tables, then marks the
 * temporary recordset as having no fields and resets version and modified flags. AppendTo moves
 * these tables into another IMDB. On the first call it records IMDB_OFFSET and adds it to the
 * TBL_, QRY_, PQRY_ and TMP_RECORDSET constants of every IMDBDef class. The serialization hooks
 * store the offset and IMDBObj.FilledTo after the default fields. On reading, they undo the shift
 * currently in place and apply the restored one.
 */
package FendeVel;

import com.progamma.IMDBObj;
import com.progamma.is.Glb;
import com.progamma.is.ImdbInit;
import com.progamma.is.WebEntryPoint;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;

/** IMDB initialization. <p>Initializes the tables of all classes and shifts the table and query
constants of the IMDBDef classes when appended to another IMDB.</p>
<p>The offset is saved and restored on serialization.<br>*/


//======================================================
public final class MyImdbInit extends ImdbInit implements Serializable {
    //**************************************************************************

	/**Offset added to the table and query constants of the IMDBDef classes; -1 until set.*/
    public static int IMDB_OFFSET = -1;

    //------------------------------------------------------

	/**Constructor. Initializes the IMDB tables of all classes.*/
	public MyImdbInit (WebEntryPoint MainFrm) {
        super(MainFrm);
        // One slot beyond the entry point's offset.
        IMDB.set_DBSize(1 + MainFrm.IMDBOffset()); //setting the vector size

        //--Initializing own meta data---------------------------------------------
        Orgchart.ImdbInit(IMDB);
        Node.ImdbInit(IMDB);
        OrgchartConfiguration.ImdbInit(IMDB);
        OrgchartController.ImdbInit(IMDB);
        OrchartInstances.ImdbInit(IMDB);
        OrgchartInstancesSing.ImdbInit(IMDB);
        CommandsHandler.ImdbInit(IMDB);
        OrgchartRequestsHandler.ImdbInit(IMDB);
        IMDB.set_TblNumField( IMDBDef1.TMP_RECORDSET, 0 );
        IMDB.set_Version(0);
        IMDB.ResetAllModified( -1 );
    } //MyImdb

    public void AppendTo(Object Dst) {
        int ownSize;
		IMDBObj dstIMDB = null;

        if (Dst instanceof com.progamma.is.ImdbInit) dstIMDB = ((com.progamma.is.ImdbInit)Dst).IMDB;
        if (Dst instanceof com.progamma.svc.ImdbInit) dstIMDB = ((com.progamma.svc.ImdbInit)Dst).IMDB;
        if (Dst instanceof com.progamma.ws.ImdbInit) dstIMDB = ((com.progamma.ws.ImdbInit)Dst).IMDB;
        // The offset is measured before AppendTables grows the destination. Example: a size of 10
        // and a FilledTo of 12 give 12, so TBL_X equal to 1 becomes 13.
        ownSize = Math.max(dstIMDB.DBSize(), IMDBObj.FilledTo);
        dstIMDB.AppendTables(IMDB, MainFrm.IMDBOffset());

        if (IMDB_OFFSET == -1) {
            IMDB_OFFSET = ownSize;
            ShiftStaticConst(MainFrm);
          }

        // From here on this init works on the destination's IMDB.
        IMDB = dstIMDB;
    }
    //------------------------------------------------------
    public static void ShiftStaticConst(WebEntryPoint MainFrm) {
        if (IMDB_OFFSET == -1) return;
        String tn = (Glb.ClassWithPackage(MainFrm.getClass()))
            ? MainFrm.getClass().getPackage().getName() + "." : "";

		// Scans IMDBDef1, IMDBDef2 and so on. The first missing class ends the scan, while other
		// errors are printed and the scan moves on to the next class.
		for (int i = 1; i < 1000; i++) {
			try {
				Field[] props = Class.forName(tn + "IMDBDef" + i).getFields();
				for (int j = 0; j < props.length; j++) {
					Field p = props[j];
					if (p.getName().startsWith("PQRY_") ||
						p.getName().startsWith("QRY_") ||
						p.getName().startsWith("TBL_") ||
						p.getName().equals("TMP_RECORDSET"))
					{
						 // Adds the offset to the current value, so a negated offset reverses an
						 // earlier shift.
						 p.setInt(null, p.getInt(null) + IMDB_OFFSET);
					}
				}
			} catch (ClassNotFoundException e) {
				return; // no more IMDBDef classes
			} catch (Exception e) {
				e.printStackTrace(System.err);
			}
		}
    }

    private void readObject(ObjectInputStream in)
        throws Exception {
        in.defaultReadObject();

        if (IMDB_OFFSET != -1) {
            // Reverses the shift this process applied before the saved offset replaces it.
            IMDB_OFFSET = -IMDB_OFFSET;
            ShiftStaticConst(MainFrm);
        }

        // Must be read in the order writeObject writes: offset, then FilledTo.
        IMDB_OFFSET = in.readInt();
        IMDBObj.FilledTo = in.readInt();
        ShiftStaticConst(MainFrm);
    }

    private void writeObject(ObjectOutputStream out) throws Exception {
        out.defaultWriteObject();

        out.writeInt(IMDB_OFFSET);
        out.writeInt(IMDBObj.FilledTo);
    }
}
