/*
 * Wraps a registry of organization-chart form instances, kept on the main frame's ORCHARINSTAN
 * field, in a document class that has no properties or collections of its own. The static helpers
 * initOrgchartInstances, RegisterInstance, unregisterInstance, getContainer and reloadInstances
 * each forward to that registry. On any exception they report through the main frame's error
 * object and return -1 or null. initOrgchartInstances has to run first, because the other helpers
 * read the registry it creates. Instances are bound to a main frame and in-memory database by
 * SetMainFrm and read metadata from a lazily built static singleton.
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

public class OrgchartInstancesSing extends IDDocument {

    private MyWebEntryPoint MainFrm;
    private IMDBObj IMDB;

    /**
     * Factory selector read by CreateOrgchartInstancesSing: null means plain construction,
     * otherwise a document class name that may be prefixed by a component namespace.
     */
    private static String ClassName = null;


public static void ImdbInit(IMDBObj IMDB) { }

public OrgchartInstancesSing() {
    
}
		
/**
 * A null main frame leaves the document unbound, so SetMainFrm must be called later before
 * collections or the database are used.
 */
public OrgchartInstancesSing(MyWebEntryPoint w, IMDBObj imdb) {
    if (w != null)
	SetMainFrm(w, imdb);
}
		
    public void SetMainFrm(Object mainfrm, Object imdb) {
	// Rebinding happens only for a non-null database that is either the first one or larger than
	// the current one: with a current DBSize of 3, a new one of 5 rebinds and one of 2 is ignored.
	boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
	if (MainFrm == null || IMDBChanged ) {
	    // The main frame is taken from the first call only; later calls can replace the database
	    // but keep the original frame.
	    if (MainFrm == null) {
		MainFrm = (MyWebEntryPoint)mainfrm;
	    }
	    IMDB = (IMDBObj)imdb;
	    // The variable array is allocated and initialized once per document, sized MAX_VARS +
	    // BASE_VARS, which are both 0 here.
	    if (aVars == null) {
		aVars = new  IDVariant[MAX_VARS + BASE_VARS];
		MyMDOInit.Initialize(this);
	    }
	    DOMDObj MD = GetMD();
	    IDCollection c = null;
	    // Collections are indexed from 1; the metadata declares zero collections, so this loop
	    // currently runs no iterations.
	    for (int i = 1; i <= MD.GetNumColl(); i++) {
		c =  GetCollByIndex(i);
		c.set_MainFrm(MainFrm);
		c.set_imdb(imdb);
	    }
	    // The base class is informed last, after this class's fields and collections already point
	    // at the new frame and database.
	    super.SetMainFrm(mainfrm, imdb);
		
	}
    }
		
    public Object GetMainFrm() {
	return MainFrm;
    }

    public IDDocHelper GetDocHelper() {
	if (MainFrm != null)
	    return MainFrm.DocHelper;
	return null;
    }
		
    public Object GetIMDB() {
	return IMDB;
    }
		
    public void RefreshUI() {
	if (MainFrm != null)
	    MainFrm.set_RefreshUI(true);
    }
		
    public LinkedList GetModifiedList() {
	if (MainFrm != null)
	    return MainFrm.DOModifiedList;
	return null;
    }
		
    public HashMap GetSchemaCache() {
	if (MainFrm != null)
	    return MainFrm.SchemaCache;
	return null;
    }
		
    public IDConnection GetDBObj(boolean Open) {
	return  super.GetDBObj(Open);
    }
		
    /**
     * Builds the shared metadata on first use and returns the same object afterwards; synchronized
     * so concurrent first calls cannot create two copies.
     */
    public static synchronized DOMDObj GetDOMD_OrgchartInstancesSing(){
	if(  null != MDOOrgchartInstancesSing ) return MDOOrgchartInstancesSing ;
	MDOOrgchartInstancesSing = new DOMDObj();
	MDOOrgchartInstancesSing.ObjTag="OrgchartInstancesSing";
	MDOOrgchartInstancesSing.ObjGUID="37BC5753-F08F-4429-BEB2-ECA28DBCC5F8";
	MDOOrgchartInstancesSing.UIName="Orgchart Instances Sing";
	MDOOrgchartInstancesSing.Services=0;
	MDOOrgchartInstancesSing.BaseProps=0;
	MDOOrgchartInstancesSing.BaseOtherProps=0;
	MDOOrgchartInstancesSing.BaseColls=0;
	MDOOrgchartInstancesSing.SetNumProp(0);
	MDOOrgchartInstancesSing.SetNumOtherProp(0);
	MDOOrgchartInstancesSing.SetNumColl(0);
	return MDOOrgchartInstancesSing ;
    }
    
    /**
     * Every call re-runs IOTConnector.InitMetadata on the shared metadata object against this
     * document's main frame.
     */
    public DOMDObj GetMD(){
	DOMDObj md = GetDOMD_OrgchartInstancesSing();
	IOTConnector.InitMetadata(GetMainFrm(), md);
	return  md;
    }
		
    /**
     * Any failure during the lookup is printed to standard error and turned into a null result.
     */
    public DOMDObj GetMD(String ClassName) {
	try {
	    return MyMDOInit.GetMetaData(ClassName);
	} catch (Exception e) {
	    System.err.println("[OrgchartInstancesSing.GetMD] Exception while computing MetaData: " + e);
	    return null;
	}
    }
		
    /**
     * The local initializer is tried first, and the main frame's factory only when it yields
     * nothing; the result is bound to this document's frame and database.
     */
    public IDDocument CreateDocument(String ClassName) {
	try {
	    IDDocument d = MyMDOInit.CreateDocument(ClassName);
	    if (d == null && MainFrm != null) {
		d = MainFrm.CreateDocument(ClassName);
	    }
	    d.SetMainFrm(MainFrm, IMDB);
	    return d;
	} catch (Exception e) {
	    System.err.println("[OrgchartInstancesSing.CreateDocument] Exception while creating document: " + e);
	    return null;
	}
    }
		
    public void InitDefaults(){
	super.InitDefaults() ;
    }
    
    /**
     * Defaults are set before MDOInit.Init so that initialization starts from default values.
     */
    public void Init() throws Exception{
	InitDefaults() ;
	MDOInit.Init( this ) ;
    }
    
    public void SetPropByIndex(int Idx,IDVariant NewValue){
	super.SetPropByIndex(Idx, NewValue);
    }
    
    public Object GetOtherPropByIndex(int Idx){
	return super.GetOtherPropByIndex(Idx) ;
    }
    
    public void SetOtherPropByIndex(int Idx,Object NewValue){
	super.SetOtherPropByIndex(Idx, NewValue);
    }
    
    public IDCollection GetCollByIndex(int Idx){
	return super.GetCollByIndex(Idx) ;
    }
		
    public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
    }
		
    public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, com.progamma.doc.IDDocument DummyDoc) {
	String[] SqlText = new String[] { null, null, null, null, null, null };
	if (SqlText[0] == null ) {
	    super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
	}
	else {
	    StringBuffer SQL = new StringBuffer();
	    IDVariant AddWC = null;
	    for(int i = 0; i < 6; i++) {
		if (SqlText[i] != null)	{
		    SQL.append(SqlText[i]);
		    if (i == 2)	{
			AddWC = new IDVariant();
			DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
			if (AddWC.stringValue().length() > 0) {
			    if (SqlText[i].length() == 0)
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
    }
		
    public void InternalValidate(int Reason, IDVariant bError){
	MDOInit.InternalValidate( this, Reason , bError );
    }

    public String GetDBExpr(int PropIdx) {
	return "";
    }

    public static OrgchartInstancesSing CreateOrgchartInstancesSing() {
	return OrgchartInstancesSing.CreateOrgchartInstancesSing(null, null);
    }

    public static OrgchartInstancesSing CreateOrgchartInstancesSing(Object mainfrm, Object imdb) {
	return OrgchartInstancesSing.CreateOrgchartInstancesSing(mainfrm, imdb, null);
    }

    /**
     * With a ClassName such as "Comp.Sub.MyDoc", the text before the last dot ("Comp.Sub") names
     * the component and "MyDoc" is created there; without a dot the application creates it
     * directly.
     */
    public static OrgchartInstancesSing CreateOrgchartInstancesSing(Object mainfrm, Object imdb, Object mainfrmCF) {
	OrgchartInstancesSing newobj = null;
	if (ClassName == null) {
	    newobj = new OrgchartInstancesSing((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
	}
	else {
	    // mainfrmCF is only a fallback; if both frames are null and ClassName is set, null is
	    // returned.
	    if (mainfrm == null) {
		mainfrm = mainfrmCF;
	    }
	    if (mainfrm != null)	{
		IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
		if (ClassName.lastIndexOf('.') == -1) {
		    newobj = (OrgchartInstancesSing)app.CreateDocument(ClassName);		    
		}
		else {
		    String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
		    WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
		    if (cmp != null) {				
			newobj = (OrgchartInstancesSing)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
		    }
		    else {
			// An unknown component is logged with the class name as a parameter, and null is
			// returned.
			app.getDTTObj().AddMsg(1, "", 191, "CreateOrgchartInstancesSing", "Can't find component " + CompNameSpace + " while handling OrgchartInstancesSing class factory");
			app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
		    }
		}
	    }
	}
	return newobj;
    }

    public static synchronized void SetClassName(String cn) {
	ClassName = cn;
    }
		
    /**
     * The metadata is a static singleton shared by all instances, so each property is locked while
     * its concept text is replaced.
     */
    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
	DOMDObj MD = GetDOMD_OrgchartInstancesSing();
	// PropIdx is used unchecked as a property index, although the metadata declares zero
	// properties.
	DOMDProp MPR = MD.GetProp(PropIdx.intValue());
	synchronized(MPR) {
	    MPR.Concept = Concept.stringValue();
	}
    }

    public WebForm Show(int OpenAs) {
	    DOMDObj MD = GetMD();

	IDVariant ClassName = new IDVariant(MD.FormName);
	// OnShow may rewrite the form name; an empty name means no form is opened and null is
	// returned.
	OnShow(ClassName);
	if (ClassName.stringValue().length() > 0) {
	    return WebForm.NewInstance(((WebEntryPoint) this.GetMainFrm()), (IMDBObj)this.GetIMDB(), ClassName.stringValue(), OpenAs, this);
	}
	else {
	    return null;
	}
    }

    public static boolean IsMyInstance(Object obj) {
	    return (obj instanceof OrgchartInstancesSing);
    }

    /**
     * For this class the full name is "FendeVel.OrgchartInstancesSing"; the short form strips the
     * package name plus its dot (8 + 1 characters) when Glb.ClassWithPackage reports a packaged
     * class.
     */
    public static String GetClassName(boolean FullName) {
	return (FullName ? OrgchartInstancesSing.class.getName() : (Glb.ClassWithPackage(OrgchartInstancesSing.class) ? OrgchartInstancesSing.class.getName().substring(OrgchartInstancesSing.class.getPackage().getName().length() + 1) : OrgchartInstancesSing.class.getName()));
    }

    /**
     * Public mutable statics sizing the variable array allocated in SetMainFrm.
     */
    public static int MAX_VARS = 0;
    public static int BASE_VARS = 0;
    public static int BASE_COLLS = 0;
    private static DOMDObj MDOOrgchartInstancesSing;

/**
 * Returns the form registered under index, or null after reporting the error if the lookup throws.
 */
public static WebForm getContainer( IDVariant index,MyWebEntryPoint  MainFrm, IMDBObj IMDB){
	try {
/*BAL_TAG_SOURCE_BEGIN getContainer*/
	  WebForm v_INSTANCE = MainFrm.ORCHARINSTAN.getInstance(index);

	  return v_INSTANCE; 
/*BAL_TAG_SOURCE_END*/
	}catch(Exception _e){ 
	   	MainFrm.ErrObj.ProcError("OrgchartInstancesSing", "getContainer", _e);
	   	return null;
	} 

}

/**
 * Returns 0 on success or -1 after reporting the exception; IMDB is not used.
 */
public static int unregisterInstance( IDVariant instanceIndex,MyWebEntryPoint  MainFrm, IMDBObj IMDB){
	try {
/*BAL_TAG_SOURCE_BEGIN unregisterInstance*/
	  MainFrm.ORCHARINSTAN.unregisterInstance(instanceIndex); 

	  return 0; 
/*BAL_TAG_SOURCE_END*/
	}catch(Exception _e){ 
	   	MainFrm.ErrObj.ProcError("OrgchartInstancesSing", "unregisterInstance", _e);
	   	return -1;
	} 

}

/**
 * Adds the form to the main frame's registry; 0 on success, -1 after reporting any exception.
 */
public static int RegisterInstance( WebForm instance,MyWebEntryPoint  MainFrm, IMDBObj IMDB){
	try {
/*BAL_TAG_SOURCE_BEGIN RegisterInstance*/
	  MainFrm.ORCHARINSTAN.registerInstance(instance); 

	  return 0; 
/*BAL_TAG_SOURCE_END*/
	}catch(Exception _e){ 
	   	MainFrm.ErrObj.ProcError("OrgchartInstancesSing", "RegisterInstance", _e);
	   	return -1;
	} 

}

/**
 * Replaces any existing registry with a new one built on this frame and database, then initializes
 * it; the registry is already assigned if Init throws.
 */
public static int initOrgchartInstances(MyWebEntryPoint  MainFrm, IMDBObj IMDB){
	try {
/*BAL_TAG_SOURCE_BEGIN initOrgchartInstances*/
		  MainFrm.ORCHARINSTAN = new OrchartInstances(MainFrm, IMDB); 

		MainFrm.ORCHARINSTAN.Init(); 

	  return 0; 
/*BAL_TAG_SOURCE_END*/
	}catch(Exception _e){ 
	   	MainFrm.ErrObj.ProcError("OrgchartInstancesSing", "initOrgchartInstances", _e);
	   	return -1;
	} 

}

/**
 * Asks the existing registry to reload; if initOrgchartInstances has not run, the resulting
 * exception is reported and -1 returned.
 */
public static int reloadInstances(MyWebEntryPoint  MainFrm, IMDBObj IMDB){
	try {
/*BAL_TAG_SOURCE_BEGIN reloadInstances*/
		MainFrm.ORCHARINSTAN.reloadInstances(); 

	  return 0; 
/*BAL_TAG_SOURCE_END*/
	}catch(Exception _e){ 
	   	MainFrm.ErrObj.ProcError("OrgchartInstancesSing", "reloadInstances", _e);
	   	return -1;
	} 

}

            
}
