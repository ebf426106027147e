package FendeVel;

import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDObject;
import com.progamma.is.WebForm;

public class CommandsHandler extends IDObject {
	/**Class Name: CommandsHandler<br>
	<br>Dispatches commands received through the URL to the matching Orgchart controller.<br>
	<br>Methods:<br>
		&nbsp; {@link CommandsHandler#CommandsHandler() CommandsHandler}<br>
		&nbsp; {@link CommandsHandler#ImdbInit(IMDBObj) ImdbInit(IMDBObj IMDB)}<br>
		&nbsp; {@link CommandsHandler#SetMainFrm(Object,Object) SetMainFrm(Object mainfrm, Object imdb)}<br>
		&nbsp; {@link CommandsHandler#handleCommand(IDVariant,MyWebEntryPoint,IMDBObj) handleCommand(IDVariant command, MyWebEntryPoint MainFrm, IMDBObj IMDB)}
	*/

//======================================================
	
	/**Constructor. Initializes this object.<br>
     <br>Definition: public CommandsHandler()<br>*/
    public CommandsHandler() {
    }
//------------------------------------------------------    

	/**Constructor. Initializes this object.<br>
     <br>Definition: public CommandsHandler(Object mainfrm, Object imdb)<br>
     <br>Parameters:
     	<ul>
       	<li>mainfrm - Local main form, cast to the appropriate class. 
         @type Object</li>
       	<li>imdb - IMDB cast to IMDBObj. 
         @type Object</li>
     	</ul>*/
    public CommandsHandler(Object mainfrm, Object imdb) {
    	SetMainFrm(mainfrm, imdb);
    }
//------------------------------------------------------    
	private MyWebEntryPoint MainFrm;
    private IMDBObj IMDB;

   /**Stores the main form and the IMDB in this object.
     <br>Definition: public void SetMainFrm(Object mainfrm, Object imdb)
     <br>Parameters:
     	<ul>
        <li>mainfrm - Local main form, cast to the appropriate class. 
         @type Object</li>
        <li>imdb - IMDB cast to IMDBObj. 
         @type Object</li>
     </ul>*/
//------------------------------------------------------
    @Override
    public void SetMainFrm(Object mainfrm, Object imdb)
    {
        // A wrong type for either argument throws ClassCastException before the base class is
        // told.
        this.MainFrm = (MyWebEntryPoint)mainfrm;
        this.IMDB = (IMDBObj)imdb; 
        super.SetMainFrm(mainfrm, imdb);
    }
//------------------------------------------------------

/**<p>Performs initialization which is common to all instances.<br>
<br>Definition: public static void ImdbInit(IMDBObj IMDB)<br>
<br>Parameters:
<ul>
<li>IMDB - the in-memory database.</li>
</ul>*/
//------------------------------------------------------

public static void ImdbInit(IMDBObj IMDB) {

}

//------------------------------------------------------
    
//======================================================    
    public static int handleCommand(IDVariant command,MyWebEntryPoint MainFrm, IMDBObj IMDB) {

		try {

			// Only ORGCHART_COM is dispatched; any other command falls through and still returns
			// 0.
			if (command.equals(new IDVariant("ORGCHART_COM"), true)) {
				IDVariant v_COMMANDCONTENT = null;
				v_COMMANDCONTENT = MainFrm.GetUrlParam(new IDVariant("content"));

				// Skips content that is an empty string or an empty IDVariant, so blank content
				// does nothing and returns 0.
				if ((v_COMMANDCONTENT.compareTo(new IDVariant(""), true) != 0) && (v_COMMANDCONTENT.compareTo(new IDVariant(), true) != 0)) {
					IDMap v_CONTENT = null;
					// If the parsed JSON is not an IDMap, this cast throws ClassCastException,
					// which the catch below turns into -1.
					v_CONTENT = (IDMap)IDL.JSON_Parse(v_COMMANDCONTENT.stringValue());

					IDVariant v_CONTAINERINDEX = null;
					v_CONTAINERINDEX = v_CONTENT.get_Value(new IDVariant("id"));

					WebForm v_CONTAINER = null;
					v_CONTAINER = OrgchartInstancesSing.getContainer(v_CONTAINERINDEX, MainFrm, IMDB);

					// A container that is not an Orgchart is ignored without error.
					if (Orgchart.IsMyInstance(v_CONTAINER)) {
						Orgchart O = null;
						O = (Orgchart)v_CONTAINER;
		
						if (O != null) {
							OrgchartController v_OC = null;
							v_OC = O.getController();
	
							if (v_OC != null) {
								v_OC.handleCommand(v_CONTENT);
							}
						}
					}
				}
			}
			
			// Returns 0 for handled, ignored and unknown commands alike.
			return 0;
		} catch (Exception e) {
			MainFrm.ErrObj.ProcError("CommandsHandler", "handleCommand", e);
			// Returns -1 only after the error has been passed to ProcError.
			return -1;
		}
    }

}
