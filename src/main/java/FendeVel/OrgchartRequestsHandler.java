/*
 * Relays organisation chart requests to an Orgchart instance, and keeps the parent form and that
 * chart as two non-database "other" properties described by static metadata that is built on first
 * use. create builds the handler, stores both references and sends the configuration request;
 * addNode, removeNode and updateNode then each forward one named request with a node and the
 * parent form. SetMainFrm binds the main frame and IMDB to the document and its collections. The
 * static factory methods either construct the class directly or, once SetClassName has been
 * called, resolve the name through the application or through a component namespace.
 */
package FendeVel;

import com.progamma.IDConnection;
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

public class OrgchartRequestsHandler extends IDDocument
{
private MyWebEntryPoint MainFrm;
private IMDBObj IMDB;
private static String ClassName = null;
public static int MAX_VARS = 0;
public static int BASE_VARS = 0;
public static int BASE_COLLS = 0;
public com.progamma.is.WebForm PARENTFORM = null;
public FendeVel.Orgchart ORGCHAINSTAN = null;
public static void ImdbInit(IMDBObj IMDB)
		{
		}
public OrgchartRequestsHandler()
		{
		}
public OrgchartRequestsHandler(MyWebEntryPoint w, IMDBObj imdb)
		{
		if( w != null )
			SetMainFrm(w,imdb);
		}
public void SetMainFrm(Object mainfrm, Object imdb)
		{
		// A new imdb takes over only when none is held or it reports a larger DBSize: with 3 held,
		// a new one of size 5 replaces it, while one of size 3 is ignored.
		boolean IMDBChanged = (imdb!=null && (IMDB==null || ((IMDBObj)imdb).DBSize()>IMDB.DBSize()));
		if( MainFrm==null || IMDBChanged )
			{
			// The main frame is set only once, so later calls can replace the IMDB but never the
			// frame.
			if( MainFrm == null ) 
				MainFrm = (MyWebEntryPoint)mainfrm;
			IMDB = (IMDBObj)imdb;
			// The variant array is allocated once, and MyMDOInit.Initialize runs only on that
			// first binding.
			if( aVars == null ) 
				{
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize( this );
				}
			
			DOMDObj MD = GetMD();
			// Collections are numbered from 1, and the metadata built below declares zero
			// collections.
			for( int i=1; i<=MD.GetNumColl(); i++ )
				{
				IDCollection c = this.GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
				}
			
			super.SetMainFrm(mainfrm,imdb);
			}
		}
public Object GetMainFrm()
		{
		return MainFrm;
		}
public IDDocHelper GetDocHelper()
		{
		if( MainFrm != null )
			return MainFrm.DocHelper;
		return null;
		}
public Object GetIMDB()
		{
		return IMDB;
		}
public void RefreshUI()
		{
		if( MainFrm != null )
			MainFrm.set_RefreshUI(true);
		}
public LinkedList GetModifiedList()
		{
		if( MainFrm != null )
			return MainFrm.DOModifiedList;
		return null;
		}
public HashMap GetSchemaCache()
		{
		if( MainFrm != null )
			return MainFrm.SchemaCache;
		return null;
		}
public IDConnection GetDBObj(boolean Open)
		{
		return super.GetDBObj(Open);
		}
private static DOMDObj MDOOrgchartRequestsHandler;
/**
 * Synchronized lazy build: the first caller fills the shared metadata and every later caller gets
 * the same object.
 */
synchronized public static DOMDObj GetDOMD_OrgchartRequestsHandler()
		{
		// compute once
		if( MDOOrgchartRequestsHandler != null )
			return MDOOrgchartRequestsHandler;
		MDOOrgchartRequestsHandler = new DOMDObj();
		DOMDObj MDO = MDOOrgchartRequestsHandler;
		MDO.ObjTag = "OrgchartRequestsHandler";
		MDO.ObjGUID = "A7E6CFD5-D3E4-4888-BEA8-798BE6D55C6E";
		MDO.UIName = "Orgchart Requests Handler";
		MDO.Services = 0;
		MDO.BaseProps = 0;
		MDO.BaseOtherProps = 0;
		MDO.BaseColls = 0;
		MDO.SetNumProp(0);
		// The two other properties use indexes 1 and 2, which must match the cases in
		// GetOtherPropByIndex and SetOtherPropByIndex.
		MDO.SetNumOtherProp(2);
		DOMDProp MDP = null;
		// start of OtherProp
		MDP = new DOMDProp();
		MDO.SetOtherProp(1, MDP);
		MDP.Index = 1;
		MDP.ObjTag = "PARENTFORM";
		MDP.Name = "ParentForm";
		MDP.UIName = "Parent Form";
		MDP.GUID = "4B4F180B-0F5A-4B30-8867-C3A3B4C109AF";
		MDP.DataType = 13;
		MDP.DataTypeName = "WebForm";
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.Nullable = false;
		// start of OtherProp
		MDP = new DOMDProp();
		MDO.SetOtherProp(2, MDP);
		MDP.Index = 2;
		MDP.ObjTag = "ORGCHAINSTAN";
		MDP.Name = "OrgchartInstance";
		MDP.UIName = "Orgchart Instance";
		MDP.GUID = "6E281BDE-077E-4973-AA46-4789BEBD61FB";
		MDP.DataType = 13;
		MDP.DataTypeName = "Orgchart";
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.Nullable = false;
		MDO.SetNumColl(0);
		return MDO;
		}
public DOMDObj GetMD()
		{
		DOMDObj md = GetDOMD_OrgchartRequestsHandler();
		// The shared metadata is passed to IOTConnector.InitMetadata with the current main frame
		// on every call.
		IOTConnector.InitMetadata( GetMainFrm() , md );
		return md;
		}
public DOMDObj GetMD(String ClassName)
		{
		try {
			return MyMDOInit.GetMetaData(ClassName);
		}
		catch( Exception e ) {
			System.err.println("[OrgchartRequestsHandler.GetMD] Exception while computing MetaData: " + e);
		}
		return null;
		}
public IDDocument CreateDocument(String ClassName)
		{
		try {
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			// When MyMDOInit cannot create the class, the main frame is asked instead. Any
			// exception, including one raised while binding the new document, is printed and
			// yields null.
			if( d == null && MainFrm != null ) 
				{
				d = MainFrm.CreateDocument( ClassName );
				}
			d.SetMainFrm(MainFrm,IMDB);
			return d;
		}
		catch( Exception e ) {
			System.err.println("[OrgchartRequestsHandler.CreateDocument] Exception while creating document: " + e);
		}
		return null;
		}
public void InitDefaults()
		{
		super.InitDefaults();
		}
public void Init() throws Exception
		{
		InitDefaults();
		// Initializer
		MDOInit.Init(this);
		}
public void SetPropByIndex(int Idx, IDVariant NewValue)
		{
		switch( Idx )
			{
			default: 
				super.SetPropByIndex(Idx, NewValue);
			}
		}
public Object GetOtherPropByIndex(int Idx)
		{
		switch( Idx )
			{
			case 1: return PARENTFORM;
			case 2: return ORGCHAINSTAN;
			default: return super.GetOtherPropByIndex(Idx);
			}
		}
public void SetOtherPropByIndex(int Idx, Object NewValue)
		{
		switch( Idx )
			{
			case 1: PARENTFORM = (com.progamma.is.WebForm)NewValue; break;
			case 2: ORGCHAINSTAN = (FendeVel.Orgchart)NewValue; break;
			}
		// The base class is told about every index, including ones this class does not store.
		super.SetOtherPropByIndex(Idx, NewValue);
		}
public IDCollection GetCollByIndex(int Idx)
		{
		switch( Idx )
			{
			default: return super.GetCollByIndex(Idx);
			}
		}
public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
		{
		}
public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
		{
		String[] SqlText = new String[6];
		if( SqlText[0] == null )
			{
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
			}
		StringBuffer SQL = new StringBuffer();
		for( int i=0; i<6; i++ )
			{
			if( SqlText[i] != null )
				{
				SQL.append(SqlText[i]);
				// Once the third fragment is appended, OnSQLQuery may return an extra condition.
				// It is joined with " where " if that fragment is empty, or with " and "
				// otherwise.
				if( i == 2 )
					{
					IDVariant AddWC = new IDVariant();
					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
					if( AddWC.stringValue().length() > 0 )
						{
						if( SqlText[i].length() == 0 )
							SQL.append(" where ");
						else
							SQL.append(" and ");
						SQL.append(AddWC);
						}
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
		switch( PropIdx )
			{
			}
		// No property maps to a database expression, so every index yields an empty string.
		return "";
		}
// static:
public static OrgchartRequestsHandler CreateOrgchartRequestsHandler(){
return CreateOrgchartRequestsHandler( null , null );
}
public static OrgchartRequestsHandler CreateOrgchartRequestsHandler(Object mainfrm, Object imdb)
		{
		return CreateOrgchartRequestsHandler( mainfrm , imdb , null );
		}
public static OrgchartRequestsHandler CreateOrgchartRequestsHandler(Object mainfrm, Object imdb, Object mainfrmCF)
		{
		OrgchartRequestsHandler newobj = null;
		// Without a configured class name, the handler is built directly, and a null frame leaves
		// it unbound.
		if( ClassName == null ) 
			{
			newobj = new OrgchartRequestsHandler((MyWebEntryPoint)mainfrm,(IMDBObj)imdb);
			}
		else 
			{
			// mainfrmCF is used only when mainfrm is null. If both are null, the method returns
			// null.
			if( mainfrm == null )
				mainfrm = mainfrmCF;
			if( mainfrm != null ) 
				{
				IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
				// A name with a dot is split at its last dot: "A.B.Handler" gives the namespace
				// "A.B" and the class "Handler".
				if( ClassName.lastIndexOf('.') == -1 )
						newobj = (OrgchartRequestsHandler)app.CreateDocument(ClassName);
				else 
					{
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.') );
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if( cmp != null ) 
						{
						newobj = (OrgchartRequestsHandler)cmp.CreateDocument( ClassName.substring( ClassName.lastIndexOf('.') + 1 ) );
						}
					else 
						{
						// A missing component is recorded as a message with a ClassName parameter,
						// and the method returns null.
						app.getDTTObj().AddMsg(1, "", 191, "CreateOrgchartRequestsHandler", "Can't find component " + CompNameSpace + " while handling OrgchartRequestsHandler class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
						}
					}
				}
			}
		return newobj;
		}
synchronized public static void SetClassName(String cn)
		{
		ClassName = cn;
		}
/**
 * PropIdx selects the property in the shared metadata. Locking on that property serialises concept
 * updates made through it.
 */
public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
		{
		DOMDObj MD = GetDOMD_OrgchartRequestsHandler();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized(MPR) 
			{
			MPR.Concept = Concept.stringValue();
			}
		}
public WebForm Show(int OpenAs)
		{
		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);
		OnShow(ClassName);
		// OnShow may change the form name, and an empty name means no form is opened.
		if( ClassName.stringValue().length() > 0 )
			return WebForm.NewInstance((WebEntryPoint)this.GetMainFrm(),(IMDBObj)this.GetIMDB(),ClassName.stringValue(),OpenAs,this);
		else 
			return null;
		}
public static boolean IsMyInstance(Object obj)
		{
		return (obj instanceof OrgchartRequestsHandler );
		}
public static String GetClassName(boolean FullName)
		{
		// The short name drops the package prefix, turning "FendeVel.OrgchartRequestsHandler" into
		// "OrgchartRequestsHandler", but only when Glb.ClassWithPackage reports a package.
		if( FullName )
			return OrgchartRequestsHandler.class.getName();
		else 
			if( (Glb.ClassWithPackage(OrgchartRequestsHandler.class)) )
				return OrgchartRequestsHandler.class.getName().substring(OrgchartRequestsHandler.class.getPackage().getName().length()+1);
			else 
				return OrgchartRequestsHandler.class.getName();
		}
/**
 * Both references are stored before the configuration request is sent, because handleRequest reads
 * the chart and form fields. Any exception is reported through the main frame's ErrObj and makes
 * the method return null instead of a handler.
 */
public static OrgchartRequestsHandler create(Orgchart orgchartInstance,WebForm parentForm,OrgchartConfiguration configuration,MyWebEntryPoint MainFrm,IMDBObj IMDB)
{
	OrgchartRequestsHandler rh = null;
	try {
			rh = new OrgchartRequestsHandler(MainFrm,IMDB);			
			rh.ORGCHAINSTAN = orgchartInstance;
			rh.PARENTFORM = parentForm;
			rh.ORGCHAINSTAN.handleRequest(new IDVariant("orgchart_configuration"),configuration,rh.PARENTFORM);
	}//end try
	catch( Exception e ) {
			MainFrm.ErrObj.ProcError("OrgchartRequestsHandler","create",e);
	        return null;
	}
		return rh;// NORMAL TERMINATION
}
/**
 * Returns 0 once the add request is handed over, or -1 after reporting the exception. It relies on
 * create having set ORGCHAINSTAN and PARENTFORM.
 */
public int addNode(Node newNode)
{
	try {
			ORGCHAINSTAN.handleRequest(new IDVariant("orgchart_add_node"),newNode,PARENTFORM);
	}//end try
	catch( Exception e ) {
			MainFrm.ErrObj.ProcError("OrgchartRequestsHandler","addNode",e);
	        return -1;
	}
		return 0;
}
/**
 * Same contract as addNode, returning 0 or -1, but sends the node with the remove request.
 */
public int removeNode(Node removeNode)
{
	try {
			ORGCHAINSTAN.handleRequest(new IDVariant("orgchart_remove_node"),removeNode,PARENTFORM);
	}//end try
	catch( Exception e ) {
			MainFrm.ErrObj.ProcError("OrgchartRequestsHandler","removeNode",e);
	        return -1;
	}
		return 0;
}
/**
 * Same contract as addNode, returning 0 or -1, but sends the node with the update request.
 */
public int updateNode(Node node)
{
	try {
			ORGCHAINSTAN.handleRequest(new IDVariant("orgchart_update_node"),node,PARENTFORM);
	}//end try
	catch( Exception e ) {
			MainFrm.ErrObj.ProcError("OrgchartRequestsHandler","updateNode",e);
	        return -1;
	}
		return 0;
}
}// END CLASS DEFINITION OrgchartRequestsHandler
