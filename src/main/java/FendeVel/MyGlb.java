/*
 * Holds the application's form, limit and visual-attribute constants, and moves every public FRM_
 * constant by one offset taken from Glb's FilledTo. ShiftFrmConst applies the offset once,
 * ShiftStaticConst adds FRM_OFFSET to each FRM_ field by reflection, and writeObject and
 * readObject carry the offset through serialization so restored constants match the saved ones.
 */
package FendeVel;

import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;

public class MyGlb extends Glb {
    /**
     * -1 means no shift has been applied. Being non-public, this field is not returned by
     * getFields(), so the loop never shifts it despite its FRM_ prefix.
     */
    static int FRM_OFFSET = -1;
    /**
     * Base value; after a shift by 5 it reads 6.
     */
    public static int FRM_ORGCHART = 1;
    public static int MAX_FORMS = 1;

    public static int MAX_COMMAND_SETS = 0;
    public static int MAX_COMMANDS = 0;
    public static int MAX_INDICATORS = 0;
    public static int MAX_TIMERS = 0;

    public static int VIS_DEFAPANESTYL = 1;
    public static int VIS_PRIMAKEYFIEL = 2;
    public static int VIS_FOREIKEYFIEL = 3;
    public static int VIS_BLOCKEFIELDS = 4;
    public static int VIS_LOOKUPFIELDS = 5;
    public static int VIS_NONNULLAFIEL = 6;
    public static int VIS_LABELFIELD = 7;
    public static int VIS_HYPERLIFIELD = 8;
    public static int VIS_IMAGEFIELD = 9;
    public static int VIS_COMMANBUTTO1 = 10;
    public static int VIS_CHECKSTYLE = 11;
    public static int VIS_PASSWORSTYLE = 12;
    public static int VIS_RADIOSTYLE = 13;
    public static int VIS_NORMALFIELDS = 14;
    public static int VIS_HTMLEDITSTYL = 15;
    public static int VIS_HTMLDISPSTYL = 16;
    public static int VIS_DEFAREPOSTYL = 17;
    public static int VIS_COMMANBUTTON = 18;
    public static int VIS_HYPERLINK = 19;
    public static int VIS_DEFAMOBISTYL = 20;
    public static int VIS_PRIKEYFIEMOB = 21;
    public static int VIS_FORKEYFIEMOB = 22;
    public static int VIS_BLOCKFIELMOB = 23;
    public static int VIS_LOOKUFIELMOB = 24;
    public static int VIS_NONNULFIEMOB = 25;
    public static int VIS_LABELFIELMOB = 26;
    public static int VIS_HYPERFIELMOB = 27;
    public static int VIS_IMAGEFIELMOB = 28;
    public static int VIS_COMMABUTTMOB = 29;
    public static int VIS_CHECKSTYLMOB = 30;
    public static int VIS_PASSWSTYLMOB = 31;
    public static int VIS_RADIOSTYLMOB = 32;
    public static int VIS_NORMAFIELMOB = 33;
    public static int VIS_HTMEDISTYMOB = 34;
    public static int VIS_SIMPLICITY = 35;
    public static int VIS_CASUAL = 36;
    public static int VIS_SEATTLE = 37;
    public static int VIS_ZEN = 38;
    public static int VIS_BOOTSTRAP = 39;
    public static int VIS_BOOTSTRAPZEN = 40;
    public static int VIS_IONIC = 41;
    public static int VIS_QUADRO = 42;
    public static int VIS_VELA = 43;

    public static int MAX_VISATTR = 43;

    /**
     * Returns true only on the call that applies the shift; later calls change nothing and return
     * false.
     */
    public static boolean ShiftFrmConst(WebEntryPoint w) {
        if (FRM_OFFSET == -1) {
            FRM_OFFSET = FilledTo;
            ShiftStaticConst(w);

            return true;
        }

        return false;
    }

    //------------------------------------------------------
    public static void ShiftStaticConst(WebEntryPoint MainFrm) {
        try {
            // An offset of zero would leave every value unchanged.
            if (FRM_OFFSET == 0) return;
            // The class is looked up by name, prefixed with the main form's package when
            // Glb.ClassWithPackage reports one is needed.
            String tn = (Glb.ClassWithPackage(MainFrm.getClass()))
                ? MainFrm.getClass().getPackage().getName() + "." : "";
            Field[] props = Class.forName(tn + "MyGlb").getFields();

            for (int j = 0; j < props.length; j++) {
                Field p = props[j];

                // Only FRM_ fields move; the VIS_ and MAX_ values keep their numbers.
                if (p.getName().startsWith("FRM_")) {
                    p.setInt(null, p.getInt(null) + FRM_OFFSET);
                }
            }
        } catch (Exception e) {
            // Failures are printed to standard error and not rethrown.
            e.printStackTrace(System.err);
        }
    }

    //------------------------------------------------------
    public static void readObject(WebEntryPoint MainFrm, ObjectInputStream in)
        throws Exception {
        if (FRM_OFFSET != -1) {
            // Undoes the current shift by applying its negative, so FRM_ORGCHART at 6 with offset
            // 5 returns to 1.
            FRM_OFFSET = -FRM_OFFSET;
            ShiftStaticConst(MainFrm);
        }

        FRM_OFFSET = in.readInt();
        // A stored -1 leaves the constants at their base values.
        if (FRM_OFFSET != -1) ShiftStaticConst(MainFrm);
    }

    //------------------------------------------------------
    public static void writeObject(WebEntryPoint MainFrm, ObjectOutputStream out)
        throws Exception {
        // Only the offset is written; readObject reads it back as a single int.
        out.writeInt(FRM_OFFSET);
    }
}
