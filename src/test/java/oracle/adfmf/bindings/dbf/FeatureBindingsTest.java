package oracle.adfmf.bindings.dbf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import host.NativeContainer;

import oracle.adfmf.json.JSONArray;
import oracle.adfmf.json.JSONObject;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/**
 * EL, managed beans and page bindings of the example feature "hello", driven through the
 * stand-in host's channel of the feature.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class FeatureBindingsTest
{
  static final String UTIL = "oracle.adfmf.framework.api.AdfmfJavaUtilities";

  @TempDir
  static Path app;
  static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
  static NativeContainer host;

  @BeforeAll
  static void boot()
    throws Exception
  {
    Path example = Paths.get("example");
    try (Stream<Path> files = Files.walk(example))
    {
      for (Path p : (Iterable<Path>)files::iterator)
      {
        if (!p.startsWith(example.resolve("src")))
        {
          Files.copy(p, app.resolve(example.relativize(p).toString()), StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
    host = new NativeContainer(app.toFile(), new PrintStream(printed, true));
    host.start();
    host.awaitStarted(60000);
  }

  @AfterAll
  static void shutdown()
  {
    host.shutdown();
  }

  static JSONObject reply(String className, String method, Object... args)
    throws Exception
  {
    JSONArray params = new JSONArray();
    for (Object a : args)
    {
      params.put(a == null ? JSONObject.NULL : a);
    }
    return new JSONObject(host.call(host.channel("hello"), className, method, params));
  }

  static Object result(String className, String method, Object... args)
    throws Exception
  {
    JSONObject reply = reply(className, method, args);
    assertNull(reply.opt("error"), reply.toString());
    return reply.opt("result");
  }

  static Object el(String expr)
    throws Exception
  {
    return result(UTIL, "evaluateELExpression", expr);
  }

  @Test
  @Order(1)
  void explore()
    throws Exception
  {
    for (String e : new String[] { "#{applicationScope.greeting.message}", "#{greeting.message}", "#{data.ContactsDC}",
                                   "#{1 + 2}", "#{preferenceScope}" })
    {
      System.out.println("EXPLORE " + e + " -> " + reply(UTIL, "evaluateELExpression", e));
    }
    System.out.println("EXPLORE set -> " + reply(UTIL, "setELValue", "#{pageFlowScope.x}", "v1"));
    System.out.println("EXPLORE get -> " + reply(UTIL, "evaluateELExpression", "#{pageFlowScope.x}"));
    System.out.println("EXPLORE bad -> " + reply(UTIL, "evaluateELExpression", "#{1 +}"));
    System.out.println("EXPLORE setContext -> " + reply("oracle.adfmf.framework.api.Model", "setContext", "/contacts.amx"));
    for (String e : new String[] { "#{bindings.title.inputValue}", "#{bindings.name.inputValue}", "#{bindings.nameVar.inputValue}",
                                   "#{bindings.timesVar.inputValue}", "#{bindings.contactsIterator.rangeSize}",
                                   "#{bindings.contacts.collectionModel}", "#{bindings.greet.execute}", "#{pageFlowScope.greetResult}",
                                   "#{bindings.greet_Return}", "#{data.ContactsDC}" })
    {
      System.out.println("EXPLORE " + e + " -> " + reply(UTIL, "evaluateELExpression", e));
    }
    String IH = "oracle.adfmf.bindings.iterator.IteratorHandler";
    System.out.println("EXPLORE dc -> " + reply("oracle.adfmf.framework.api.AdfmfJavaUtilities", "getDataControlProvider", "ContactsDC"));
    System.out.println("EXPLORE dc nope -> " + reply("oracle.adfmf.framework.api.AdfmfJavaUtilities", "getDataControlProvider", "Nope"));
    System.out.println("EXPLORE keys -> " + reply(IH, "getKeys", "bindings.contacts"));
    System.out.println("EXPLORE create -> " + reply(IH, "create", "bindings.contacts", "r1", new JSONObject().put("name", "Dan").put("age", 5), true));
    System.out.println("EXPLORE keys -> " + reply(IH, "getKeys", "bindings.contacts"));
    System.out.println("EXPLORE cur -> " + reply(UTIL, "evaluateELExpression", "#{bindings.name.inputValue}"));
    System.out.println("EXPLORE setcur -> " + reply(IH, "setCurrentRowWithKey", "contacts", "r0"));
    System.out.println("EXPLORE cur -> " + reply(UTIL, "evaluateELExpression", "#{bindings.name.inputValue}"));
    System.out.println("EXPLORE setValue -> " + reply(IH, "setValue", "contacts", "r2", "#{bindings.name.inputValue}", "Zed"));
    System.out.println("EXPLORE cur -> " + reply(UTIL, "evaluateELExpression", "#{bindings.name.inputValue}"));
    System.out.println("EXPLORE remove -> " + reply(IH, "removeRowWithKey", "contacts", "r0"));
    System.out.println("EXPLORE keys -> " + reply(IH, "getKeys", "bindings.contacts"));
    System.out.println("EXPLORE fetch -> " + reply(IH, "fetchSetRelativeTo", "bindings.contacts", "next", "r1"));
    System.out.println("EXPLORE bad tree -> " + reply(IH, "getKeys", "bindings.nope"));
    System.out.println("EXPLORE dc list -> " + reply(UTIL, "evaluateELExpression", "#{data.ContactsDC.dataProvider.contacts}"));
    System.out.println("EXPLORE age -> " + reply(UTIL, "setELValue", "#{bindings.age.inputValue}", 200));
    System.out.println("EXPLORE age -> " + reply(UTIL, "evaluateELExpression", "#{bindings.age.inputValue}"));
    System.out.println("EXPLORE age -> " + reply(UTIL, "setELValue", "#{bindings.age.inputValue}", "44"));
    System.out.println("EXPLORE age -> " + reply(UTIL, "evaluateELExpression", "#{bindings.age.inputValue}"));
    System.out.println("EXPLORE setEL -> " + reply(UTIL, "setELValue", "#{greeting.message}", "Hi"));
    System.out.println("EXPLORE setEL2 -> " + reply(UTIL, "setELValue", "#{bindings.title.inputValue}", "People"));
    System.out.println("EXPLORE setEL3 -> " + reply(UTIL, "setELValue", "#{bindings.nameVar.inputValue}", "Moon"));
    System.out.println("EXPLORE setEL4 -> " + reply(UTIL, "setELValue", "#{applicationScope.counter}", 7));
    System.out.println("EXPLORE flush -> " + reply(UTIL, "evaluateELExpression", "#{greeting.updateInBackground('Hi')}"));
    System.out.println("EXPLORE var -> " + reply(UTIL, "evaluateELExpression", "#{bindings.nameVar.inputValue}"));
    oracle.adfmf.framework.EmbeddedFeatureContext efc = (oracle.adfmf.framework.EmbeddedFeatureContext)oracle.adfmf.framework.FeatureContextManagerFactory.getInstance().getFeatureContext("hello");
    System.out.println("EXPLORE urls " + java.util.Arrays.toString(efc.getFeaturePathURLs()) + " cpx " + efc.getCpxPath() + " bc " + efc.getBindingContext());
    ClassLoader cl = efc.threadAttach();
    try {
      Object row = new oracle.adfmf.bindings.iterator.IteratorHandler().getTreeBindingWithId("contacts").getIterator().getCurrentRow();
      System.out.println("EXPLORE row " + row);
      oracle.adfmf.framework.api.JSONBeanSerializationHelper.toJSON(row);
    } catch (Exception e) { e.printStackTrace(System.out); }
    finally { efc.threadDetach(cl); }
    Thread.sleep(500);
    for (String l : printed.toString().split("\n")) if (l.contains("flushData")) System.out.println("EXPLORE PRINTED " + l);
  }
}
