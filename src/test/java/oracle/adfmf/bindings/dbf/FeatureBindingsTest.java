package oracle.adfmf.bindings.dbf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import host.ExampleApp;
import host.NativeContainer;

import oracle.adfmf.framework.event.DataChangeEvent;
import oracle.adfmf.java.beans.ProviderChangeEvent;
import oracle.adfmf.json.JSONObject;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/**
 * EL, managed beans and page bindings of the example feature "hello" (its bean data control
 * ContactsDC and page definition contactsPageDef), each job driven by requests of the stand-in
 * host into the feature.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class FeatureBindingsTest
{
  private static final String UTIL = "oracle.adfmf.framework.api.AdfmfJavaUtilities";
  private static final String MODEL = "oracle.adfmf.framework.api.Model";
  private static final String ROWS = "oracle.adfmf.bindings.iterator.IteratorHandler";

  @TempDir
  static Path app;
  private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
  private static NativeContainer host;

  @BeforeAll
  static void boot()
    throws Exception
  {
    ExampleApp.copyExample(app);
    // a hint whose key the feature's bundle lacks
    Path contact = app.resolve("FARs/ExampleFeatures/example/Contact.xml");
    Files.writeString(contact, Files.readString(contact).replace("<LABEL Value=\"E-mail\"/>",
                      "<LABEL Value=\"E-mail\"/><TOOLTIP ResId=\"${adfBundle['example.ExampleBundle']['NO_KEY']}\"/>"));
    host = ExampleApp.start(new NativeContainer(app.toFile(), new PrintStream(printed, true)));
  }

  @AfterAll
  static void shutdown()
  {
    host.shutdown();
  }

  /** A generic invoke on the channel of feature hello; the reply body. */
  private static JSONObject reply(String className, String method, Object... args)
    throws Exception
  {
    return ExampleApp.call(host, "hello", className, method, ExampleApp.arguments(args));
  }

  private static Object result(String className, String method, Object... args)
    throws Exception
  {
    return ExampleApp.result(reply(className, method, args));
  }

  private static String error(String className, String method, Object... args)
    throws Exception
  {
    return reply(className, method, args).getJSONObject("error").getString("message");
  }

  private static Object el(String expression)
    throws Exception
  {
    return result(UTIL, "evaluateELExpression", expression);
  }

  private static void set(String expression, Object value)
    throws Exception
  {
    result(UTIL, "setELValue", expression, value);
  }

  @Test
  @Order(1)
  void elOnScopesAndManagedBeans()
    throws Exception
  {
    set("#{applicationScope.counter}", 7);
    set("#{pageFlowScope.step}", "two");
    assertEquals(7, el("#{applicationScope.counter}"));
    assertEquals("two", result(UTIL, "getELValue", "#{pageFlowScope.step}"));
    set("#{preferenceScope['application.theme']}", "dark");
    assertEquals("dark", el("#{preferenceScope.application.theme}"));
    // the managed bean "greeting" (feature's adfc-mobile-config.xml) is created on first use
    assertEquals("Hello", el("#{greeting.message}"));
    set("#{applicationScope.greeting.count}", 3);
    assertEquals(3, el("#{greeting.count}"));
    // the feature's pageFlow bean "flowGreeting" is created in its pageFlowScope
    assertEquals("Hello", el("#{pageFlowScope.flowGreeting.message}"));
    assertTrue(error(UTIL, "evaluateELExpression", "#{1 +}").contains("#{1 +}"));
  }

  @Test
  @Order(2)
  void dataChangesReachTheHost()
    throws Exception
  {
    // set on the request thread: queued; the bean's change on a background thread flushes both
    set("#{applicationScope.counter}", 8);
    el("#{greeting.updateInBackground('Hi')}");
    awaitPrinted("\"applicationScope.greeting.message\":\"Hi\"");
    assertTrue(flushed().contains("\"applicationScope.counter\":8"), flushed());
    // a row created in one provider, a row of the same key removed in another: both are sent
    DataChangeEvent dce = new DataChangeEvent();
    dce.enqueue(new ProviderChangeEvent("create", "contacts", "r1", null));
    dce.enqueue(new ProviderChangeEvent("remove", "friends", "r1", null));
    JSONObject providers = ((JSONObject)dce.toJSON()).getJSONObject("providerChanges");
    assertTrue(providers.getJSONObject("friends").toString().contains("remove"), providers.toString());
  }

  @Test
  @Order(3)
  void bindingContextAndDataControlLookup()
    throws Exception
  {
    JSONObject provider = (JSONObject)result(UTIL, "getDataControlProvider", "ContactsDC");
    assertEquals("example.ContactsDC", provider.getString(".type"));
    assertEquals(3, provider.getJSONArray("contacts").length());
    assertTrue(error(UTIL, "getDataControlProvider", "Nope").contains("Nope"));
    // an unknown page has no container
    assertEquals(JSONObject.NULL, result(MODEL, "setContext", "/nope.amx"));
  }

  @Test
  @Order(4)
  void pageContainerReadsAndWritesTheBean()
    throws Exception
  {
    assertEquals("contactsPageDef", result(MODEL, "setContext", "/contacts.amx"));
    assertEquals("Contacts", el("#{bindings.title.inputValue}"));
    set("#{bindings.title.inputValue}", "People");
    assertEquals("People", ((JSONObject)result(UTIL, "getDataControlProvider", "ContactsDC")).getString("title"));
    // the accessor iterator walks the contacts two at a time (RangeSize 2)
    assertEquals(2, el("#{bindings.contactsIterator.rangeSize}"));
    JSONObject model = (JSONObject)el("#{bindings.contacts.collectionModel}");
    JSONObject nodes = model.getJSONObject("treeNodeBindings");
    assertEquals("[\"r0\",\"r1\"]", nodes.getJSONArray("keys").toString());
    assertEquals(true, nodes.get("hasMoreKeys"));
    assertEquals("Bob", nodes.getJSONObject("providers").getJSONObject("r1").getString("name"));
    // a row key the iterator does not know has no provider
    assertEquals(JSONObject.NULL, el("#{bindings.contacts.collectionModel.providers['r9']}"));
    assertEquals("bindings.contacts", model.getString("id"));
    assertEquals("Ann", el("#{bindings.name.inputValue}"));
    result(ROWS, "setCurrentRowWithKey", "bindings.contacts", "r1");
    assertEquals("Bob", el("#{bindings.name.inputValue}"));
  }

  @Test
  @Order(5)
  void pageVariablesAndMethodActions()
    throws Exception
  {
    // defaults: a literal and an EL expression coerced to the variable's type
    assertEquals("World", el("#{bindings.nameVar.inputValue}"));
    assertEquals(2, el("#{bindings.timesVar.inputValue}"));
    assertEquals("Hello, World Hello, World", el("#{bindings.greet.execute}"));
    assertEquals("Hello, World Hello, World", el("#{pageFlowScope.greetResult}"));
    assertEquals("Hello, World Hello, World", el("#{bindings.greet_Return}"));
    set("#{bindings.nameVar.inputValue}", "Moon");
    assertEquals("Moon", el("#{bindings.nameVar.inputValue}"));
    // invokeAction greetOnLoad runs greet when the page is set again, once its condition holds
    result(MODEL, "setContext", "/contacts.amx");
    assertEquals("Hello, World Hello, World", el("#{pageFlowScope.greetResult}"));
    set("#{pageFlowScope.greetOnLoad}", true);
    result(MODEL, "setContext", "/contacts.amx");
    assertEquals("Hello, Moon Hello, Moon", el("#{pageFlowScope.greetResult}"));
  }

  @Test
  @Order(6)
  void rowOperationsFromTheClient()
    throws Exception
  {
    result(ROWS, "create", "bindings.contacts", "r0", new JSONObject().put("name", "Dan").put("age", 5), true);
    assertEquals("Dan", el("#{bindings.name.inputValue}"));
    String dan = (String)el("#{bindings.contactsIterator.iterator.currentRowKey}");
    result(ROWS, "setValue", "contacts", dan, "#{bindings.name.inputValue}", "Dana");
    result(ROWS, "removeRowWithKey", "contacts", "r0");
    JSONObject provider = (JSONObject)result(UTIL, "getDataControlProvider", "ContactsDC");
    assertEquals("Dana", provider.getJSONArray("contacts").getJSONObject(0).getString("name"));
    assertEquals(3, provider.getJSONArray("contacts").length());
    assertTrue(error(ROWS, "getKeys", "bindings.nope").contains("nope"));
  }

  @Test
  @Order(7)
  void attributeHintsAndValidation()
    throws Exception
  {
    String column = "#{bindings.contacts.collectionModel.columnAttributes.";
    assertEquals("Full name", el(column + "name.label}"));
    assertEquals("E-mail", el(column + "email.label}"));
    assertEquals("false", el(column + "email.hints.updateable}"));
    // a key missing from the bundle shows as its raw text
    assertEquals("${adfBundle['example.ExampleBundle']['NO_KEY']}", el(column + "email.hints.tooltip}"));
    set("#{pageFlowScope.nameTip}", "first and last");
    assertEquals("first and last", el(column + "name.hints.tooltip}"));
    // an attribute binding takes the same hints from its iterator's bean definition
    assertEquals("Full name", el("#{bindings.name.label}"));
    assertEquals("first and last", el("#{bindings.name.hints.tooltip}"));
    // the range rule of Contact.age rejects 200 with its bundle message; the value stays
    Object age = el("#{bindings.age.inputValue}");
    assertTrue(error(UTIL, "setELValue", "#{bindings.age.inputValue}", 200).contains("between 0 and 150"));
    assertEquals(age, el("#{bindings.age.inputValue}"));
    set("#{bindings.age.inputValue}", "44");
    assertEquals(44, el("#{bindings.age.inputValue}"));
  }

  @Test
  @Order(8)
  void removedContextReleasesThePageBindings()
    throws Exception
  {
    result(MODEL, "removeContext", "/contacts.amx");
    assertTrue(error(UTIL, "evaluateELExpression", "#{bindings.title.inputValue}").contains("'bindings'"));
    assertTrue(error(ROWS, "getKeys", "bindings.contacts").length() > 0);
    // set again, the page gets a new container: its variables start from their defaults
    result(MODEL, "setContext", "/contacts.amx");
    assertEquals("World", el("#{bindings.nameVar.inputValue}"));
  }

  private static String flushed()
  {
    synchronized (printed)
    {
      String out = printed.toString();
      int at = out.lastIndexOf("flushDataChangeEvents");
      return (at < 0) ? "" : out.substring(at);
    }
  }

  private static void awaitPrinted(String text)
    throws InterruptedException
  {
    for (int i = 0; (i < 100) && !flushed().contains(text); i++)
    {
      Thread.sleep(50);
    }
    assertTrue(flushed().contains(text), text + " not in " + flushed());
  }
}
