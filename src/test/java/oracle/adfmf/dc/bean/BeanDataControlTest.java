package oracle.adfmf.dc.bean;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import example.Contact;
import example.ContactsDC;

import host.ExampleApp;
import host.NativeContainer;

import oracle.adfmf.dc.GenericJavaBeanDataControlAdapter;
import oracle.adfmf.dc.JavaBeanObject;
import oracle.adfmf.dc.JavaBeanObjectIteratorAdapter;
import oracle.adfmf.framework.EmbeddedFeatureContext;
import oracle.adfmf.framework.FeatureContextManagerFactory;
import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.framework.api.GenericTypeBeanSerializationHelper;
import oracle.adfmf.framework.api.JSONBeanSerializationHelper;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.json.JSONArray;
import oracle.adfmf.json.JSONObject;
import oracle.adfmf.util.GenericType;
import oracle.adfmf.util.GenericVirtualType;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/**
 * The example's bean data control ContactsDC (DataControls.dcx, bean example.ContactsDC), reached
 * through the stand-in host: application code's data-control calls, the bean wrapper, range
 * changes and the bean conversions. Each test continues on the data left by the one before.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class BeanDataControlTest
{
  private static final String UTIL = AdfmfJavaUtilities.class.getName();

  @TempDir
  static Path app;
  private static NativeContainer host;

  /** A bean with a nested bean, a list and an array of beans (bean definition BeanDataControlTest$Team.xml). */
  public static class Team
  {
    private String name;
    private Contact lead;
    private List<Contact> members = new ArrayList<Contact>();
    private Contact[] board;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public Contact getLead() { return lead; }
    public void setLead(Contact lead) { this.lead = lead; }
    public List<Contact> getMembers() { return members; }
    public void setMembers(List<Contact> members) { this.members = members; }
    public Contact[] getBoard() { return board; }
    public void setBoard(Contact[] board) { this.board = board; }
  }

  @BeforeAll
  static void boot()
    throws Exception
  {
    ExampleApp.copyExample(app);
    host = ExampleApp.start(ExampleApp.silentHost(app));
  }

  @AfterAll
  static void shutdown()
  {
    host.shutdown();
  }

  /** A generic invoke of AdfmfJavaUtilities from the host on the feature's channel; the reply body. */
  private static JSONObject reply(String method, String args)
    throws Exception
  {
    return ExampleApp.call(host, "hello", UTIL, method, new JSONArray(args));
  }

  private static Object result(String method, String args)
    throws Exception
  {
    return ExampleApp.result(reply(method, args));
  }

  /** The names of the contacts of ContactsDC as the host gets them. */
  private static String contactNames()
    throws Exception
  {
    JSONArray contacts = ((JSONObject)result("getDataControlProvider", "[\"ContactsDC\"]")).getJSONArray("contacts");
    StringBuilder names = new StringBuilder();
    for (int i = 0; i < contacts.length(); i++)
    {
      names.append(i > 0 ? "," : "").append(contacts.getJSONObject(i).getString("name"));
    }
    return names.toString();
  }

  /** Runs application code in the feature "hello", as its own threads do. */
  private static <T> T inFeature(Callable<T> code)
    throws Exception
  {
    EmbeddedFeatureContext fc =
      (EmbeddedFeatureContext)FeatureContextManagerFactory.getInstance().getFeatureContext("hello");
    ClassLoader saved = fc.threadAttach();
    try
    {
      return code.call();
    }
    finally
    {
      fc.threadDetach(saved);
    }
  }

  /** The message of the AdfException application code gets from the call. */
  private static String failure(Callable<?> code)
  {
    return assertThrows(AdfException.class, () -> inFeature(code)).getMessage();
  }

  @Test
  @Order(1)
  void beanDataControlWrapsTheBeanOfItsDefinition()
    throws Exception
  {
    // the host asks for the provider: the data control is created from the DCX and its bean unwrapped
    assertEquals("Contacts", ((JSONObject)result("getDataControlProvider", "[\"ContactsDC\"]")).getString("title"));
    ConcreteJavaBeanDataControlAdapter adapter =
      (ConcreteJavaBeanDataControlAdapter)inFeature(() -> AdfmfJavaUtilities.getDataControlById("ContactsDC"));
    ConcreteJavaBeanObject dc = (ConcreteJavaBeanObject)adapter.getDataProvider();
    ContactsDC bean = (ContactsDC)dc.getInstance();
    // without an iterator definition a new provider is made from the data control's definition
    assertInstanceOf(ContactsDC.class, inFeature(() -> ((ConcreteJavaBeanObjectBase)adapter.createDataProvider(null)).getInstance()));
    assertEquals("Contacts", dc.getAttribute("title"));
    assertTrue(dc.isUpdateable("title"));
    assertFalse(dc.isUpdateable("contacts"), "getter only");
    // the accessor: its rows are child providers of a collection wrapper
    assertEquals(3, dc.getAttributeCount("contacts"));
    ConcreteJavaBeanObject bob = (ConcreteJavaBeanObject)dc.getAttribute("contacts", 1);
    assertInstanceOf(ConcreteJavaCollectionObject.class, bob.getParent());
    assertSame(bean.getContacts().get(1), bob.getInstance());
    assertEquals("Bob", bob.getAttribute("name"));
    // an iterator over the provider gives the accessor's bean type as child provider
    JavaBeanObject contactType = inFeature(() -> (JavaBeanObject)((JavaBeanObjectIteratorAdapter)adapter.getIteratorBinding(dc, null, null))
                                            .getDataProvider("contacts"));
    assertEquals(Contact.class.getName(), contactType.getDefinition().getBeanClass());
    // setters with coercion to the getter's type
    inFeature(() -> {
        bob.setAttribute("age", "43");
        dc.setAttribute("title", 7);
        return null;
      });
    assertEquals(43, bean.getContacts().get(1).getAge());
    assertEquals("7", bean.getTitle());
    assertThrows(AdfException.class, () -> inFeature(() -> {
          bob.setAttribute("age", "old");
          return null;
        }));
    assertEquals(43, bean.getContacts().get(1).getAge());
    // a bean method invoked as an operation, its arguments coerced
    assertEquals("Hello, Ann Hello, Ann",
                 inFeature(() -> dc.invokeMethod("greet", new Class[] { String.class, int.class }, new Object[] { "Ann", "2" })));
  }

  @Test
  @Order(2)
  void applicationCodeCallsTheDataControl()
    throws Exception
  {
    // the method runs on the data control's bean (its title was set above)
    assertEquals("7", result("invokeDataControlMethod", "[\"ContactsDC\",\"getTitle\",\"example.ContactsDC\",[],[],[]]"));
    assertEquals("Hello, Bob", result("invokeDataControlMethod", "[\"ContactsDC\",\"greet\",\"example.ContactsDC\","
                                      + "[\"Bob\",\"1\"],[\"java.lang.String\",\"int\"],[\"name\",\"times\"]]"));
    JSONObject error = reply("invokeDataControlMethod", "[\"ContactsDC\",\"greeet\",\"example.ContactsDC\","
                             + "[\"Bob\",1],[\"java.lang.String\",\"int\"],[\"name\",\"times\"]]").getJSONObject("error");
    assertTrue(error.getString("message").contains("greeet"), error.toString());
    // a row with the key of an existing row replaces it, another is appended
    assertEquals(1, result("addDataControlProviders", "[\"ContactsDC\",\"contacts\",\"name\",{\".type\":\"example.Contact\","
                           + "\"name\":\"Bob\",\"email\":\"bob@example.org\",\"age\":44},true]"));
    assertEquals(1, result("addDataControlProviders", "[\"ContactsDC\",\"contacts\",\"name\",{\".type\":\"example.Contact\","
                           + "\"name\":\"Zoe\",\"email\":\"zoe@example.com\",\"age\":22},true]"));
    assertEquals("Ann,Bob,Cid,Zoe", contactNames());
    assertEquals("bob@example.org", ((ContactsDC)inFeature(() -> AdfmfJavaUtilities.getDataControlProvider("ContactsDC")))
                                      .getContacts().get(1).getEmail());
    // the same data control each time; an unknown one gives its error
    assertSame(inFeature(() -> AdfmfJavaUtilities.getDataControlById("ContactsDC")),
               inFeature(() -> AdfmfJavaUtilities.getDataControlById("ContactsDC")));
    assertTrue(reply("getDataControlProvider", "[\"NoSuchDC\"]").getJSONObject("error").toString().contains("NoSuchDC"));
  }

  @Test
  @Order(3)
  void rangeChangeLoadsTheNextRows()
    throws Exception
  {
    GenericJavaBeanDataControlAdapter dc =
      (GenericJavaBeanDataControlAdapter)inFeature(() -> AdfmfJavaUtilities.getDataControlById("ContactsDC"));
    String event = "{\".type\":\"oracle.adfmf.amx.event.RangeChangeEvent\",\"eventSourceId\":\"contacts\","
      + "\"lastLoadedRowKey\":\"Zoe\",\"fetchSize\":2,\"providerKey\":\"contacts\",\"keyAttribute\":\"name\"}";
    result("setELValue", "[\"#{applicationScope.rangeChange}\"," + event + "]");
    result("evaluateELExpression", "[\"#{data.ContactsDC.rangeChange(applicationScope.rangeChange)}\"]");
    assertEquals("Ann,Bob,Cid,Zoe,Dan,Eve", contactNames());
    assertTrue(dc.isMoreDataAvailable("contacts"));
    result("evaluateELExpression", "[\"#{data.ContactsDC.rangeChange(applicationScope.rangeChange)}\"]");
    assertEquals("Ann,Bob,Cid,Zoe,Dan,Eve,Fay", contactNames());
    assertFalse(dc.isMoreDataAvailable("contacts"));
  }

  @Test
  @Order(4)
  void beansConvertToGenericTypesAndJsonAndBack()
    throws Exception
  {
    Team team = new Team();
    team.setName("Core");
    team.setLead(new Contact("Ann", "ann@example.com", 31));
    team.getMembers().add(new Contact("Bob", "bob@example.com", 42));
    team.getMembers().add(new Contact("Cid", "cid@example.com", 27));
    team.setBoard(new Contact[] { new Contact("Dan", "dan@example.com", 35), new Contact("Eve", "eve@example.com", 29) });
    String teamDef = Team.class.getName();

    GenericType gt = inFeature(() -> GenericTypeBeanSerializationHelper.toGenericType(teamDef, team));
    assertEquals("Core", gt.getAttribute("name"));
    assertEquals("Ann", ((GenericType)gt.getAttribute("lead")).getAttribute("name"));
    assertEquals(2, gt.getAttributeCount("members"));
    assertEquals(42, ((GenericType)gt.getAttribute("members", 0)).getAttribute("age"));
    assertEquals("Eve", ((GenericType)gt.getAttribute("board", 1)).getAttribute("name"));

    Team back = inFeature(() -> (Team)GenericTypeBeanSerializationHelper.fromGenericType(Team.class, gt));
    assertEquals("Core", back.getName());
    assertEquals(31, back.getLead().getAge());
    assertEquals("Dan,Eve", back.getBoard()[0].getName() + "," + back.getBoard()[1].getName());
    Contact[] members = inFeature(() -> (Contact[])GenericTypeBeanSerializationHelper.fromGenericType(Contact[].class, gt, "members"));
    assertEquals(27, members[1].getAge());
    Map map = inFeature(() -> (Map)GenericTypeBeanSerializationHelper.fromGenericType(HashMap.class, gt));
    assertEquals("Cid", ((Map)((Object[])map.get("members"))[1]).get("name"));
    assertEquals("ann@example.com", ((Map)map.get("lead")).get("email"));
    // errors: no bean definition, an array as root, an array without the name of its attribute
    assertTrue(failure(() -> GenericTypeBeanSerializationHelper.toGenericType("example.NoSuchBean", team))
               .contains("No bean definition example.NoSuchBean"));
    assertTrue(failure(() -> GenericTypeBeanSerializationHelper.toGenericType(teamDef, new Team[] { team }))
               .contains("must not be an array"));
    assertTrue(failure(() -> GenericTypeBeanSerializationHelper.fromGenericType(Contact[].class, gt))
               .contains("needs an attribute name"));

    JSONObject json = (JSONObject)JSONBeanSerializationHelper.toJSON(team);
    assertEquals(Contact.class.getName(), json.getJSONObject("lead").getString(".type"));
    Team fromJson = (Team)JSONBeanSerializationHelper.fromJSON(Team.class, json.toString());
    assertEquals("Ann", fromJson.getLead().getName());
    assertEquals(Arrays.asList("Bob", "Cid"), Arrays.asList(fromJson.getMembers().get(0).getName(), fromJson.getMembers().get(1).getName()));
    assertArrayEquals(new int[] { 35, 29 }, new int[] { fromJson.getBoard()[0].getAge(), fromJson.getBoard()[1].getAge() });
  }

  @Test
  @Order(5)
  void virtualRowsKeepTheirChildrenInPlace()
  {
    // a virtual provider: another attribute equal to a child precedes the children
    GenericVirtualType dept = new GenericVirtualType("example", "Dept");
    dept.defineAttribute(null, "name", String.class, "a");
    dept.defineAttribute(null, "tags", String.class, "a");
    dept.defineAttribute(null, "tags", String.class, "b");
    dept.insertChild("tags", 1, "c");
    dept.removeChild("tags", 0);
    assertEquals("a", dept.getAttribute("name"));
    assertEquals("c,b", dept.getAttribute("tags", 0) + "," + dept.getAttribute("tags", 1));
    // a copy leaves the children with their own parent
    GenericVirtualType emp = new GenericVirtualType("example", "Emp");
    dept.defineAttribute(emp);
    dept.copy();
    assertSame(dept, emp.getParent());
  }
}
