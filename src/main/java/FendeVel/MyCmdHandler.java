/*
 * Merges this handler's command sets and command lines into another handler and moves the MyGlb
 * index constants to match. AppendTo handles the two arrays the same way. On the first merge it
 * appends the entries after the slots already used and records the shift in CMDS_OFFSET or
 * CMD_OFFSET. It then adds that shift to the MyGlb constants through reflection. Later merges copy
 * entries at positions that are already shifted. The static readObject and writeObject carry both
 * offsets and both FilledTo counters, so a restored process can undo its own shift and reapply the
 * saved one.
 */
package FendeVel;

import com.progamma.is.ACommand;
import com.progamma.is.CmdHandler;
import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;

/** Command handler of the application. <p>It merges its command sets and command lines
into another handler and shifts the matching constants of MyGlb.<br>*/

//======================================================

public final class MyCmdHandler extends CmdHandler implements Serializable {

//*******************************************************

    static int CMDS_OFFSET = -1;
    /**
     * Shift for CMD_ and MAX_COMMANDS constants; -1 means no shift has been applied. CMDS_OFFSET
     * plays the same role for command sets.
     */
    static int CMD_OFFSET = -1;

/**Constructor. Initializes this command handler.<br>
<br>Definition: public MyCmdHandler(WebEntryPoint MainFrm)<br>
<br>Parameters:
<ul>
<li>MainFrm - reference on entry point. </li>
@type WebEntryPoint
</ul>*/

	public MyCmdHandler (WebEntryPoint MainFrm) {
        super(MainFrm);
        // Runs after super(MainFrm), so it sets the menu type on an entry point the base class has
        // already received, before the roles are reset.
        MainFrm.MenuType = 1;
        ResetRoles(MainFrm);
    }


/**AppendTo - appends the command sets and command lines of this handler to Dst.<br>
<br>Definition: public void AppendTo(CmdHandler Dst)<br>
<br>Parameters:
<ul>
<li>Dst - handler receiving the commands. </li>
@type com.progamma.is.CmdHandler
</ul>*/

    public void AppendTo(CmdHandler Dst) {
        int idx = 0;
        ACommand[] oldCmdSets;
        ACommand[] oldCmdLin;

        if (CmdSets.length > 0) //if a command set exists
        {
            if (CMDS_OFFSET == -1) {
                idx = Dst.CmdSets.length;

                // FilledTo keeps the highest slot count any merge has produced, so slots reserved
                // by earlier merges are not reused even if Dst's array is shorter.
                if (idx < FilledTo[0]) idx = FilledTo[0];

                // Slot 0 is never filled, which is also why the loop starts at 1.
                if (idx == 0) idx = 1;
                oldCmdSets = Dst.CmdSets;
                // Example: Dst has 5 slots, FilledTo[0] is 3 and this handler has 4 (slot 0
                // unused). Then idx is 5, the new array has 5+4-1=8 slots, and own entries 1..3
                // land at 5, 6 and 7.
                Dst.CmdSets = new ACommand[(idx + CmdSets.length) - 1];
                System.arraycopy(oldCmdSets, 0, Dst.CmdSets, 0, oldCmdSets.length);

                for (int i = 1; i < CmdSets.length; i++) {
                    ACommand c = CmdSets[i];

                    if (c != null) {
                        // Form indexes are moved by Glb.FilledTo so that they still point to this
                        // module's forms after the merge.
                        if (c.IdxForm > 0) c.IdxForm = c.IdxForm + Glb.FilledTo;
                        // Index is set on the shared command object, so CmdSets[1].Index below
                        // reads the new position.
                        c.Index = idx;
                        Dst.CmdSets[idx++] = c;
                    }
                }
            } else {
                oldCmdSets = Dst.CmdSets;
                // The offset is already known, so entries keep their positions: slots up to the
                // offset come from Dst and the rest from this handler.
                Dst.CmdSets = new ACommand[Math.max(CmdSets.length, oldCmdSets.length)];
                System.arraycopy(oldCmdSets, 0, Dst.CmdSets, 0, oldCmdSets.length);
                System.arraycopy(CmdSets, CMDS_OFFSET + 1, Dst.CmdSets, CMDS_OFFSET + 1, CmdSets.length -
                    (CMDS_OFFSET + 1));
            }

            FilledTo[0] = Math.max(Dst.CmdSets.length, FilledTo[0]);

            if (CMDS_OFFSET == -1) {
                // In the example above, CmdSets[1].Index is 5, so the offset becomes 4 and a
                // constant CMDS_X equal to 1 becomes 5. If CmdSets[1] is null, its Index was never
                // moved in this merge.
                CMDS_OFFSET = CmdSets[1].Index - 1;
                ShiftStaticConstCmdSet(MainFrm);
            }
        }

        if (CmdLin.length > 0) //if a command line exist
        {
            if (CMD_OFFSET == -1) {
                idx = Dst.CmdLin.length;

                if (idx < FilledTo[1]) idx = FilledTo[1];

                if (idx == 0) idx = 1;
                oldCmdLin = Dst.CmdLin;
                Dst.CmdLin = new ACommand[(idx + CmdLin.length) - 1];
                System.arraycopy(oldCmdLin, 0, Dst.CmdLin, 0, oldCmdLin.length);

                for (int i = 1; i < CmdLin.length; i++) {
                    ACommand c = CmdLin[i];

                    if (c != null) {
                        if (c.IdxForm > 0) c.IdxForm = c.IdxForm + Glb.FilledTo;
                        c.Index = idx;
                        Dst.CmdLin[idx++] = c;
                    }
                }
            } else {
                oldCmdLin = Dst.CmdLin;
                Dst.CmdLin = new ACommand[Math.max(CmdLin.length, oldCmdLin.length)];
                System.arraycopy(oldCmdLin, 0, Dst.CmdLin, 0, oldCmdLin.length);
                System.arraycopy(CmdLin, CMD_OFFSET + 1, Dst.CmdLin, CMD_OFFSET + 1, CmdLin.length -
                    (CMD_OFFSET + 1));
            }

            FilledTo[1] = Math.max(Dst.CmdLin.length, FilledTo[1]);

            if (CMD_OFFSET == -1) {
                // Same derivation as for command sets: the new position of the first own line
                // minus 1.
                CMD_OFFSET = CmdLin[1].Index - 1;
                ShiftStaticConstCmdLin(MainFrm);
            }
        }
    }

    //------------------------------------------------------
    public static void ShiftStaticConstCmdSet(WebEntryPoint MainFrm) {
        try {
            // With no recorded offset the constants are left unchanged.
            if (CMDS_OFFSET == -1) return;
            String tn = (Glb.ClassWithPackage(MainFrm.getClass()))
                ? MainFrm.getClass().getPackage().getName() + "." : "";
            // Public fields of MyGlb, found in the same package as the entry point's class or in
            // the default package.
            Field[] props = Class.forName(tn + "MyGlb").getFields();

            for (int j = 0; j < props.length; j++) {
                Field p = props[j];

                if (p.getName().startsWith("CMDS_") ||
                        p.getName().equals("MAX_COMMAND_SETS")) {
                    // Adds the offset to the current static value each time it runs, so repeating
                    // a call shifts the constants twice. readObject undoes a shift by passing the
                    // negated offset.
                    p.setInt(null, p.getInt(null) + CMDS_OFFSET);
                }
            }
        } catch (Exception e) {
            // Reflection errors are printed only, so the constants can stay partly shifted.
            e.printStackTrace(System.err);
        }
    }

    //------------------------------------------------------
    public static void ShiftStaticConstCmdLin(WebEntryPoint MainFrm) {
        try {
            if (CMD_OFFSET == -1) return;
            String tn = (MainFrm.getClass().getPackage() != null)
                ? MainFrm.getClass().getPackage().getName() + "." : "";
            Field[] props = Class.forName(tn + "MyGlb").getFields();

            for (int j = 0; j < props.length; j++) {
                Field p = props[j];

                if (p.getName().startsWith("CMD_") ||
                        p.getName().equals("MAX_COMMANDS")) {
                    p.setInt(null, p.getInt(null) + CMD_OFFSET);
                }
            }
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }

    //------------------------------------------------------
    public static void readObject(WebEntryPoint MainFrm, ObjectInputStream in)
        throws Exception {
        if (CMDS_OFFSET != -1) {
            // Example: constants shifted by 4 are shifted by -4 here, which returns them to their
            // unshifted values before the saved offset is applied.
            CMDS_OFFSET = -CMDS_OFFSET;
            ShiftStaticConstCmdSet(MainFrm);
        }

        if (CMD_OFFSET != -1) {
            CMD_OFFSET = -CMD_OFFSET;
            ShiftStaticConstCmdLin(MainFrm);
        }

        // Read order must match writeObject: set offset, line offset, then both FilledTo counters.
        CMDS_OFFSET = in.readInt();
        CMD_OFFSET = in.readInt();
        FilledTo[0] = in.readInt();
        FilledTo[1] = in.readInt();
        // If a saved offset is -1, the shift returns early and those constants stay unshifted.
        ShiftStaticConstCmdSet(MainFrm);
        ShiftStaticConstCmdLin(MainFrm);
    }

    //------------------------------------------------------
    public static void writeObject(WebEntryPoint MainFrm, ObjectOutputStream out)
        throws Exception {
        out.writeInt(CMDS_OFFSET);
        out.writeInt(CMD_OFFSET);
        out.writeInt(FilledTo[0]);
        out.writeInt(FilledTo[1]);
    }
}
