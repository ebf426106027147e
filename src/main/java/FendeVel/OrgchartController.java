/*
 * Mediates between an orgchart widget and the web form that opened it, on top of the framework's
 * document base class. SetMainFrm wires the main frame and database object into the document, its
 * collections and a fresh OrgchartConfiguration. The static factory and `create` build an
 * instance, initialize it and attach the container form. `handleCommand` turns incoming orgchart
 * messages into Node lookups or new Nodes and forwards them to the caller form. The `align…`
 * methods and `configurationToJson` keep the configuration's node set and its serialized form in
 * step with the caller form's decisions.
 */
package FendeVel;

import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;
import com.progamma.doc.MDOInit;
import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;

import java.util.HashMap;
import java.util.LinkedList;

public class OrgchartController extends IDDocument
{

	/**
	 * Set once, on the first SetMainFrm call with this field still null; later calls never replace
	 * it.
	 */
	private MyWebEntryPoint MainFrm;
	private IMDBObj imdb;
	
	/**
	 * Optional replacement class for the static factory; when null the factory builds this class
	 * directly, otherwise it resolves this name through the application.
	 */
	private static String ClassName = null;
	/**
	 * MAX_VARS plus BASE_VARS gives the length of the variant array allocated on first SetMainFrm;
	 * both are zero here.
	 */
	public static int MAX_VARS = 0;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;

	/**
	 * CONTAINER, CALLERFORM and ORGCHACONFIG are the three "other properties" at indexes 1, 2 and
	 * 3 of the metadata and of the index-based accessors below.
	 */
	private WebForm CONTAINER = null;
	private WebForm CALLERFORM = null;
	private OrgchartConfiguration ORGCHACONFIG = null;	

	private static DOMDObj MDOOrgchartController = null;
	public static void ImdbInit( com.progamma.IMDBObj Imdb) { }

	public OrgchartController(){}

	public OrgchartController(MyWebEntryPoint w, IMDBObj Imdb) {
		if (w != null) {
			SetMainFrm(w, Imdb);
		}
	}
	public void SetMainFrm(Object MainFrm, Object Imdb)
	{
		// A database object counts as changed when a non-null one arrives and either none is held
		// yet or the new one reports a larger DBSize; a smaller or equal one is ignored once one
		// is set.
		boolean IMDBChanged = Imdb != null && (this.imdb == null || ((IMDBObj) Imdb).DBSize() > this.imdb.DBSize());
		
		if (this.MainFrm == null || IMDBChanged) {
			if (this.MainFrm == null) this.MainFrm = (MyWebEntryPoint) MainFrm;
			this.imdb = (IMDBObj) Imdb;

			// The variant array and MyMDOInit initialization happen only on the first pass, even
			// if the database object later changes.
			if (aVars == null) {
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}	
			// Each pass through this block replaces the configuration with a new one, so a
			// configuration set earlier through setConfiguration is discarded when the database
			// object changes.
			this.ORGCHACONFIG = new OrgchartConfiguration(this.MainFrm, this.imdb);
			DOMDObj MD = this.GetMD();
			// Collection indexes are 1-based, so the loop runs from 1 to GetNumColl inclusive;
			// with zero collections it does nothing.
			for (int i=1; i<=MD.GetNumColl(); i++) {
				IDCollection c = this.GetCollByIndex(i);
				c.set_MainFrm(this.MainFrm);
				c.set_imdb(Imdb);
			}
		
			this.ORGCHACONFIG.SetMainFrm(this.MainFrm, this.imdb);
			super.SetMainFrm(MainFrm, Imdb);
		}
	}
	public Object GetMainFrm()
	{
		return this.MainFrm;
	}
	public IDDocHelper GetDocHelper()
	{
		if (MainFrm != null) {
			return MainFrm.DocHelper;
		}
		return null;
	}
	public Object GetIMDB()
	{
		return this.imdb;
	}
	public void RefreshUI()
	{
		if (this.MainFrm != null) {
			this.MainFrm.set_RefreshUI(true);
		}
	}
	public LinkedList GetModifiedList()
	{
		if (this.MainFrm != null) {
			return this.MainFrm.DOModifiedList;
		}
		return null;   
	}
	public HashMap GetSchemaCache()
	{
		if (this.MainFrm != null) {
			return this.MainFrm.SchemaCache;
		}
		return null;   
	}
	public IDConnection GetDBObj(boolean Required)
	{
		return super.GetDBObj(Required);
	}


	//Process the Class metadata
	public static synchronized DOMDObj GetDOMD_OrgchartController()
	{
		DOMDObj MD = null;

		// Metadata is built once and cached in a static field; the method is synchronized so
		// concurrent first calls build a single instance.
		if (MDOOrgchartController != null) return MDOOrgchartController;

		MDOOrgchartController = new DOMDObj();
		MD = MDOOrgchartController;
		MD.ObjTag = "OrgchartController";
		MD.ObjGUID = "81DB703A-E1D0-4286-82E0-3162E456D0B5";
		MD.UIName = "Orgchart Controller";
		MD.Services = 0;
		MD.BaseProps = 0;
		MD.BaseOtherProps = 0;
		MD.BaseColls = 0;
		MD.SetNumProp(0);
		// Three other properties are declared, with indexes 1 to 3 matching the switch cases in
		// GetOtherPropByIndex and SetOtherPropByIndex.
		MD.SetNumOtherProp(3);
		DOMDProp MDP = new DOMDProp();

		MD.SetOtherProp(1, MDP); 
		MDP.Index = 1; MDP.ObjTag = "CONTAINER"; MDP.Name = "Container";
		MDP.UIName = "Container";
		MDP.GUID = "16C1AD1D-EA61-491E-8F2D-58801C3B10BA";
		MDP.DataType = 13;
		MDP.DataTypeName = "WebForm";
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.Private = true;

		MDP = new DOMDProp();
		MD.SetOtherProp(2, MDP); 
		MDP.Index = 2; MDP.ObjTag = "CALLERFORM"; MDP.Name = "CallerForm";
		MDP.UIName = "Caller Form";
		MDP.GUID = "099E8A98-4186-40C0-90B2-EF460558CC01";
		MDP.DataType = 13;
		MDP.DataTypeName = "WebForm";
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.Private = true;

		MDP = new DOMDProp();
		MD.SetOtherProp(3, MDP); 
		MDP.Index = 3; MDP.ObjTag = "ORGCHACONFIG"; MDP.Name = "OrgchartConfiguration";
		MDP.UIName = "Orgchart Configuration";
		MDP.GUID = "3ED00771-7865-4F73-8C64-EA05637E55D8";
		MDP.Visible = true;
		MDP.DataType = 13;
		MDP.DataTypeName = "OrgchartConfiguration";
		MDP.MaxLength = 9;
		MDP.vScale = 0;
		MDP.Private = true;

		MD.SetNumColl(0);
		return MD;
	}
	public DOMDObj GetMD()
	{
		DOMDObj MD = null;

		MD = GetDOMD_OrgchartController();
		
		// The cached metadata is shared by all instances, but IOTConnector.InitMetadata is run
		// against it with this instance's main frame on every call.
		IOTConnector.InitMetadata(GetMainFrm(), MD);
		return MD;
	}
	public DOMDObj GetMD(String ClassName)
	{
		DOMDObj MC = null;
		try {
			// Any exception from the lookup is printed and turns into a null result rather than
			// propagating.
			MC = MyMDOInit.GetMetaData(ClassName);
		} catch (Exception e) {
			System.err.println("[OrgchartController.GetMD] Exception while computing MetaData: " + e);
		}
		return MC;
	}
	public IDDocument CreateDocument(String ClassName)
	{
		IDDocument d = null;

		try {
			// The local registry is tried first and the main frame is the fallback; if both yield
			// null, the following SetMainFrm call throws, and the catch returns null.
			d = MyMDOInit.CreateDocument(ClassName);
			if (d==null && this.MainFrm != null) {
				d = this.MainFrm.CreateDocument(ClassName);
			}
			d.SetMainFrm(this.MainFrm, this.imdb);
		} catch (Exception e) {
			System.err.println("[OrgchartController.CreateDocument] Exception while creating document: " + e);
			return null;
		}

		return d;
	}
	
	public void InitDefaults()
	{
		super.InitDefaults();
	}
	public void Init() throws Exception
	{
		// Defaults are applied before MDOInit.Init, so initialization logic sees the default
		// property values.
		this.InitDefaults();
		MDOInit.Init(this);
	}
	public void SetPropByIndex( int Idx, IDVariant NewValue )
	{
		super.SetPropByIndex(Idx, NewValue);
	}
	public Object GetOtherPropByIndex(int Idx)
	{
		switch (Idx) {
		case 1: return CONTAINER;
		case 2: return CALLERFORM;
		case 3: return ORGCHACONFIG;
		default: return super.GetOtherPropByIndex(Idx);
		}
	}
	public void SetOtherPropByIndex( int Idx, Object NewValue )
	{
		switch (Idx) {
		case 1: CONTAINER = (WebForm) NewValue; break;
		case 2: CALLERFORM = (WebForm) NewValue; break;
		case 3: ORGCHACONFIG = (OrgchartConfiguration) NewValue; break;		
		}
		// Every index, including 1 to 3, is also forwarded to the base class after the local field
		// is updated.
		super.SetOtherPropByIndex(Idx, NewValue);
	}
	public IDCollection GetCollByIndex(int Idx)
	{
		switch (Idx) {
		default: return super.GetCollByIndex(Idx);
		}
	}
	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
	{
	}
	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
	{
		String[] SqlText = new String[6];
		if (SqlText[0]==null) {
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		}
		StringBuffer SQL = new StringBuffer();
		for (int i=0; i<6; i++) if (SqlText[i]!=null) {
			SQL.append(SqlText[i]);
			// after the WHERE segment, append any additional filter requested by the document
			if (i==2) {
				IDVariant AddWC = new IDVariant();
				DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
				if (AddWC.stringValue().length()>0) {
					// An empty WHERE segment means no clause exists yet, so the extra filter opens
					// one with " where "; otherwise it is joined to the existing condition with "
					// and ".
					if (SqlText[i].length()==0) SQL.append(" where ");
					else SQL.append(" and ");
					SQL.append(AddWC);
				}
			}
		}
		SQLStmt.set(new IDVariant(SQL.toString()));
	}
	public void InternalValidate(int Reason, IDVariant bError)
	{
		MDOInit.InternalValidate(this, Reason, bError);
	}
	public String GetDBExpr(int PropIdx)
	{
		return "";
	}
	public static OrgchartController CreateOrgchartController()
	{
		return CreateOrgchartController(null, null);
	}
	public static OrgchartController CreateOrgchartController(Object MainFrm, Object imdb)
	{
		return CreateOrgchartController(MainFrm, imdb, null);
	}
	public static OrgchartController CreateOrgchartController(Object MainFrm, Object imdb, Object MainFrmCF)
	{
		OrgchartController newobj = null;
		// Without a registered class name the instance is built directly; with one, the name is
		// resolved through the application of the main frame, falling back to MainFrmCF when
		// MainFrm is null, and the result is null if both are null.
		if (ClassName == null) newobj = new OrgchartController((MyWebEntryPoint) MainFrm, (IMDBObj) imdb);
		else {
			if (MainFrm == null) MainFrm = MainFrmCF;
			if (MainFrm != null) {
				IWebEntryPoint app = ((IWebEntryPoint) MainFrm).GetApplication();
				if (ClassName.lastIndexOf('.') == -1) {
					newobj = (OrgchartController) app.CreateDocument(ClassName);
				} else {
					// A dotted name is split at its last dot: for "Comp.Orgchart" the component
					// namespace is "Comp" and the document created inside it is "Orgchart"; if no
					// component matches, an error message with the class name is recorded and null
					// is returned.
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null) {
						newobj = (OrgchartController) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
					} else {
						app.getDTTObj().AddMsg(1, "", 191,"CreateOrgchartController", "Can't find component " + CompNameSpace + " while handling OrgchartController class factory");
						app.getDTTObj().AddParameter("","","ClassName",ClassName);
					}
				}
			}
		}
		return newobj;	
	}
	public static synchronized void SetClassName(String cn)
	{
		ClassName = cn;
	}
	public static void SetPropertyConcept( com.progamma.IDVariant  PropIdx, com.progamma.IDVariant  Concept )
	{
		DOMDObj MD = GetDOMD_OrgchartController();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		// The metadata and its properties are static and shared across instances, so the concept
		// is written under a lock on the property object.
		synchronized(MPR) { MPR.Concept = Concept.stringValue(); }
	}
	public WebForm Show(int OpenAs)
	{
		DOMDObj MD = this.GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);
		// OnShow receives the metadata's form name and may change it; an empty name after the call
		// means no form is opened and null is returned.
		this.OnShow(ClassName);
		if (ClassName.stringValue().length()>0) return WebForm.NewInstance((WebEntryPoint) this.GetMainFrm(), (IMDBObj) this.GetIMDB(), ClassName.stringValue(), OpenAs, this);
		return null;
	}
	public static boolean IsMyInstance(Object obj)
	{
		return (obj instanceof OrgchartController);
	}
	public static String GetClassName(boolean FullName)
	{
		// For the short name the package prefix plus its dot is removed:
		// "FendeVel.OrgchartController" loses its first 8 + 1 = 9 characters, giving
		// "OrgchartController".
		return FullName ? OrgchartController.class.getName() : (Glb.ClassWithPackage(OrgchartController.class) ? OrgchartController.class.getName().substring(OrgchartController.class.getPackage().getName().length()+1) : OrgchartController.class.getName());
	}

	//
	// CONSTRUCTOR
	//
	public static OrgchartController create( WebForm orgchartContainer, MyWebEntryPoint MainFrm, IMDBObj imdb )
	{
	
		try 
		{
	
			OrgchartController v_CONTROLLER = null;

			v_CONTROLLER = new OrgchartController(MainFrm, imdb);
	
			v_CONTROLLER.Init();
	
			v_CONTROLLER.setOrgchartContainer(orgchartContainer);
			return v_CONTROLLER;
		}
		catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("OrgchartController", "create", _e);
			return null;
		}
	}
	
	/**
	 * Like the other setters below, returns 0 on success and -1 after reporting an exception
	 * through the main frame's error object.
	 */
	public int setOrgchartContainer( WebForm orgchartContainer )
	{
	
		try 
		{
		
			this.CONTAINER = orgchartContainer;
			return 0;
		}
		catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("OrgchartController", "setOrgchartContainer", _e);
			return -1;
		}
	}
	
	public int setCallerForm( WebForm callerForm )
	{
		
		try 
		{
			
			this.CALLERFORM = callerForm;
			return 0;
		}
		catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("OrgchartController", "setCallerForm", _e);
			return -1;
		}
	}
	
	public int setConfiguration( OrgchartConfiguration configuration )
	{
	
		try 
		{
			
			this.ORGCHACONFIG = configuration;
			return 0;
		}
		catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("OrgchartController", "setConfiguration", _e);
			return -1;
		}
	}
	
	/**
	 * Reads the "message" value and the "content" map from the parameters and, when the map is
	 * non-null and non-empty, dispatches on the message; otherwise it returns 0 without doing
	 * anything.
	 */
	public int handleCommand( IDMap parameters )
	{
	
		try 
		{
		
			com.progamma.IDVariant MESSAGE = null;
		
			MESSAGE = parameters.get_Value(new IDVariant("message"));
		
			IDMap NODEINFO = null;

			NODEINFO = ((IDMap)parameters.get_Object(new com.progamma.IDVariant("content")));
		
			if (((NODEINFO) != null) && (new com.progamma.IDVariant(NODEINFO.Size())).compareTo(new com.progamma.IDVariant(0L), true) > 0)
			{
				// dispatch the message coming from the orgchart to the caller form
				switch ((MESSAGE).equals(new com.progamma.IDVariant(	"NodeClick")) ? 1 :
	 					 (MESSAGE).equals(new com.progamma.IDVariant(	"EditNode")) ? 2 :
	 					 (MESSAGE).equals(new com.progamma.IDVariant(	"DeleteNodeRequest")) ? 3 :
	 					 (MESSAGE).equals(new com.progamma.IDVariant(	"AddNodeRequest")) ? 4 :
	 					 (MESSAGE).equals(new com.progamma.IDVariant(	"AddAssistantNodeRequest")) ? 5 :
	 					 (MESSAGE).equals(new com.progamma.IDVariant(	"ChangeNodeParent")) ? 6 : -1)
					{
				case 1: //nodeClick
					{
						com.progamma.IDVariant ID = null;
					
						ID = NODEINFO.get_Value(new com.progamma.IDVariant("id"));
					
						Node NODE = null;
					
						// The node is looked up by its id and passed to the caller form as-is, so
						// a missing id sends a null node; a null caller form throws, which the
						// catch turns into a -1 result.
						NODE = ORGCHACONFIG.getNode(ID);
					
						CALLERFORM.SendMessage(new com.progamma.IDVariant("orgchart_node_click"), this, NODE);
					}
					break;
				case 2: //editNode
					{
						com.progamma.IDVariant ID = null;
					
						ID = NODEINFO.get_Value(new com.progamma.IDVariant("id"));
					
						Node NODE = null;
					
						NODE = ORGCHACONFIG.getNode(ID);
					
						CALLERFORM.SendMessage(new com.progamma.IDVariant("orgchart_edit_node"), this, NODE);
					}
					break;
				case 3: //deleteNodeRequest
					{
						com.progamma.IDVariant ID = null;
					
						ID = NODEINFO.get_Value(new com.progamma.IDVariant("id"));
					
						Node NODE = null;
					
						NODE = ORGCHACONFIG.getNode(ID);
					
						CALLERFORM.SendMessage(new com.progamma.IDVariant("orgchart_delete_node_request"), this, NODE);
					}
					break;
				case 4: //addNodeRequest
					{
						com.progamma.IDVariant ID = null;
					
						// Add requests carry the parent's id under "newNodeParentId" rather than
						// "id".
						ID = NODEINFO.get_Value(new com.progamma.IDVariant("newNodeParentId"));
						
						Node NEWNODEPARENT = null;

						NEWNODEPARENT = ORGCHACONFIG.getNode(ID);
					
						
						com.progamma.IDVariant NEWNODEID = null;
					
						NEWNODEID = this.getNextNodeID();
						
						Node NEWNODE = null;

						// The new node exists only in memory here; the caller form decides whether
						// to keep it, and alignConfigurationNodeAdd is what records it in the
						// configuration.
						NEWNODE = Node.create(NEWNODEID, new com.progamma.IDVariant("Nuovo Elemento"), new com.progamma.IDVariant("Nuovo Elemento"),new com.progamma.IDVariant("Nuovo Elemento"), new com.progamma.IDVariant(0L), new com.progamma.IDVariant(""), NEWNODEPARENT, null, MainFrm, imdb);
					
						CALLERFORM.SendMessage(new com.progamma.IDVariant("orgchart_add_node_request"), this, NEWNODE);
					}
					break;
				case 5: //addAssistantNodeRequest
					{
						com.progamma.IDVariant ID = null;
					
						ID = NODEINFO.get_Value(new com.progamma.IDVariant("newNodeParentId"));
						
						Node NEWNODEPARENT = null;

						NEWNODEPARENT = ORGCHACONFIG.getNode(ID);
					
						
						com.progamma.IDVariant NEWNODEID = null;
					
						NEWNODEID = this.getNextNodeID();
						
						Node NEWNODE = null;

						// Identical to the plain add request except for the fifth argument, -1
						// instead of 0, and the message name sent to the caller form.
						NEWNODE = Node.create(NEWNODEID, new com.progamma.IDVariant("Nuovo Elemento"), new com.progamma.IDVariant("Nuovo Elemento"),new com.progamma.IDVariant("Nuovo Elemento"), new com.progamma.IDVariant(-1L), new com.progamma.IDVariant(""), NEWNODEPARENT, null, MainFrm, imdb);
					
						CALLERFORM.SendMessage(new com.progamma.IDVariant("orgchart_add_assistant_node_request"), this, NEWNODE);
					}
					break;
				case 6: //changeNodeParent
					{
						com.progamma.IDVariant NODEWITHNEWPARENTID = null;
					
						NODEWITHNEWPARENTID = NODEINFO.get_Value(new com.progamma.IDVariant("nodeId"));
						
						Node NODEWITHNEWPARENT = null;

						NODEWITHNEWPARENT = ORGCHACONFIG.getNode(NODEWITHNEWPARENTID);
					
						
						com.progamma.IDVariant NEWPARENTID = null;
					
						NEWPARENTID = NODEINFO.get_Value(new com.progamma.IDVariant("newParent"));
						
						Node NEWPARENT = null;

						NEWPARENT = ORGCHACONFIG.getNode(NEWPARENTID);
					
						
						{
							// The parent is changed and the caller form notified only when both
							// nodes are found and are not the same object; otherwise the request
							// is dropped without any message.
							boolean boolResult = false;

							boolResult = (NODEWITHNEWPARENT != null);
							if (boolResult) boolResult = (NEWPARENT != null);
							if (boolResult) boolResult = !(NODEWITHNEWPARENT == NEWPARENT);
							if(boolResult) 
							{
								NODEWITHNEWPARENT.setParent(NEWPARENT);
							
								CALLERFORM.SendMessage(new com.progamma.IDVariant("orgchart_change_node_parent"), this, NODEWITHNEWPARENT);
							}
						}
					}
					break;
				} 
			}
			return 0;
		}
		catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("OrgchartController", "handleCommand", _e);
			return -1;
		}
	}
	
	public com.progamma.IDVariant getNextNodeID( )
	{
	
		try 
		{
			
			// The next id is the configuration's current node count plus one: with 5 nodes the new
			// id is 6.
			return IDL.Add(ORGCHACONFIG.getNodesCount(), new IDVariant(1L)); // return (ORGCHACONFIG.getNodesCount() + 1)
		}
		catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("OrgchartController", "getNextNodeID", _e);
			// On failure an empty variant is returned after the error is reported, so callers get
			// a value rather than null.
			return new IDVariant();
		}
	}
	
	public com.progamma.IDMap configurationToJson( )
	{
	
		try 
		{
			
			com.progamma.IDMap CONFIGURATION = null;

			// The container's form index is added to the configuration's JSON map; a null
			// container throws, and the catch returns null.
			CONFIGURATION = ORGCHACONFIG.toJson();
		
			CONFIGURATION.set_Value(new com.progamma.IDVariant("indeFormIndex"), new com.progamma.IDVariant( CONTAINER.FormIdx)); // CONFIGURATION.indeFormIndex = CONTAINER.FormIdx
			return CONFIGURATION;
		}
		catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("OrgchartController", "configurationToJson", _e);
			return null;
		}
	}
	
	/**
	 * Called after the caller form accepts a deletion so the configuration drops the node; returns
	 * 0 on success, -1 on error.
	 */
	public int alignConfigurationNodeDeletion( Node nodeToBeDeleted )
	{
	
		try 
		{
			
			ORGCHACONFIG.removeNode(nodeToBeDeleted);
			
			return 0;
		}
		catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("OrgchartController", "alignConfigurationNodeDeletion", _e);
			return -1;
		}
	}
	
	public int alignConfigurationNodeAdd( Node node )
	{
	
		try 
		{
			
			ORGCHACONFIG.addNode(node);
			
			return 0;
		}
		catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("OrgchartController", "alignConfigurationNodeAdd", _e);
			return -1;
		}
	}
	
	public int alignConfigurationNodeUpdate( Node node )
	{
	
		try 
		{
			
			// An update is applied as a removal followed by an add of the same node, so the
			// configuration takes the node's current state.
			ORGCHACONFIG.removeNode(node);
			
			ORGCHACONFIG.addNode(node);
			
			return 0;
		}
		catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("OrgchartController", "alignConfigurationNodeUpdate", _e);
			return -1;
		}
	}
}
