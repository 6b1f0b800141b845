package oracle.adf.model.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Callable;
import java.util.stream.Stream;

import host.NativeContainer;

import oracle.adfmf.amx.event.RangeChangeEvent;
import oracle.adfmf.bindings.iterator.BasicIterator;
import oracle.adfmf.dc.ws.rest.ADFbcRestIteratorAdapter;
import oracle.adfmf.framework.EmbeddedFeatureContext;
import oracle.adfmf.framework.FeatureContextManagerFactory;
import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.framework.api.Model;
import oracle.adfmf.util.GenericType;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

import server.BusinessRestServer;

/**
 * The example's ADFbcRest data control HrRest (DataControls.dcx, page definition hrRestPageDef)
 * against the business-service stand-in server, reached through the page's bindings in the
 * feature "hello". Each test continues on the data left by the one before.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class RestDataControlTest
{
  @TempDir
  static Path app;
  private static NativeContainer host;
  private static BusinessRestServer server;

  @BeforeAll
  static void boot()
    throws Exception
  {
    server = new BusinessRestServer(0, Paths.get("src/test/resources/server/business-rest.json"));
    server.start();
    Path example = Paths.get("example");
    try (Stream<Path> files = Files.walk(example))
    {
      for (Path p : (Iterable<Path>)files::iterator)
      {
        Path to = app.resolve(example.relativize(p).toString());
        if (Files.isDirectory(p))
        {
          Files.createDirectories(to);
        }
        else
        {
          byte[] bytes = Files.readAllBytes(p);
          if (p.toString().endsWith(".xml") || p.toString().endsWith(".dcx"))
          {
            bytes = new String(bytes, StandardCharsets.UTF_8).replace("127.0.0.1:7105", "127.0.0.1:" + server.getPort())
              .getBytes(StandardCharsets.UTF_8);
          }
          Files.write(to, bytes);
        }
      }
    }
    host = new NativeContainer(app.toFile(), new PrintStream(new ByteArrayOutputStream(), true));
    host.start();
    host.awaitStarted(60000);
  }

  @AfterAll
  static void shutdown()
  {
    host.shutdown();
    server.stop();
  }

  /** Runs code in the feature "hello" with the page hrRest.amx as the current binding context. */
  private static <T> T onPage(Callable<T> code)
    throws Exception
  {
    EmbeddedFeatureContext fc =
      (EmbeddedFeatureContext)FeatureContextManagerFactory.getInstance().getFeatureContext("hello");
    ClassLoader saved = fc.threadAttach();
    try
    {
      Model.setContext("/hrRest.amx");
      return code.call();
    }
    finally
    {
      fc.threadDetach(saved);
    }
  }

  private static Object el(String expression)
  {
    return AdfmfJavaUtilities.evaluateELExpression(expression);
  }

  private static String names(BasicIterator it, String attr)
  {
    StringBuilder b = new StringBuilder();
    for (int i = 0; i < it.getTotalRowCount(); i++)
    {
      b.append(i > 0 ? "," : "").append(((GenericType)((ADFbcRestIteratorAdapter)it).getChildProvider(i)).getAttribute(attr));
    }
    return b.toString();
  }

  private static RestDCDefinition dc()
  {
    return (RestDCDefinition)AdfmfJavaUtilities.getDataControlById("HrRest");
  }

  private static BasicIterator iterator(String id)
  {
    return (BasicIterator)el("#{bindings." + id + ".iterator}");
  }

  @Test
  @Order(1)
  void readsACollectionPageByPage()
    throws Exception
  {
    onPage(() -> {
        BasicIterator depts = iterator("DepartmentsIterator");
        assertEquals("Sales,Research", names(depts, "Name"));
        assertTrue(dc().isMoreDataAvailable("Departments"));
        RangeChangeEvent next = new RangeChangeEvent("Departments", null, 2, "Departments", "DeptId", false);
        dc().rangeChange(next);
        assertEquals("Sales,Research,Support,Operations", names(depts, "Name"));
        assertTrue(dc().isMoreDataAvailable("Departments"));
        dc().rangeChange(next);
        assertEquals("Sales,Research,Support,Operations,Marketing", names(depts, "Name"));
        assertFalse(dc().isMoreDataAvailable("Departments"));
        return null;
      });
  }

  @Test
  @Order(2)
  void readsChildRowsAndEnclosures()
    throws Exception
  {
    onPage(() -> {
        BasicIterator depts = iterator("DepartmentsIterator");
        System.out.println("EXPLORE emps " + names(iterator("EmployeesIterator"), "Name"));
        System.out.println("EXPLORE logo " + el("#{bindings.Logo.inputValue}"));
        depts.setCurrentIndex(3);
        System.out.println("EXPLORE emps " + names(iterator("EmployeesIterator"), "Name"));
        depts.setCurrentIndex(1);
        System.out.println("EXPLORE emps " + names(iterator("EmployeesIterator"), "Name"));
        System.out.println("EXPLORE logo " + el("#{bindings.Logo.inputValue}"));
        return null;
      });
  }

  @Test
  @Order(3)
  void searchesWithAFinderAndAnImplicitQuery()
    throws Exception
  {
    onPage(() -> {
        AdfmfJavaUtilities.setELValue("#{pageFlowScope.loc}", "Dallas");
        el("#{bindings.findByLoc.execute}");
        System.out.println("EXPLORE finder " + names(iterator("DepartmentsIterator"), "Name"));
        GenericType p = (GenericType)((ADFbcRestIteratorAdapter)iterator("DepartmentsIterator")).getDataProvider();
        System.out.println("EXPLORE prov " + p.getName() + " parent " + (p.getParent() == null ? null : p.getParent().getName()) + " count " + (p.getParent() == null ? -1 : p.getParent().getAttributeCount("Departments")));
        System.out.println("EXPLORE root count " + ((GenericType)dc().getDataProvider()).getAttributeCount("Departments") + " same " + (p.getParent() == dc().getDataProvider()));
        AdfmfJavaUtilities.setELValue("#{pageFlowScope.namePattern}", "*S*");
        try { ((oracle.adfmf.bindings.dbf.AmxSearchActionBinding)el("#{bindings.searchByName}")).execute(); } catch (Throwable t) { t.printStackTrace(System.out); }
        System.out.println("EXPLORE q " + names(iterator("DepartmentsIterator"), "Name"));
        System.out.println("EXPLORE requests " + server.getRequests().size());
        BasicIterator depts = iterator("DepartmentsIterator");
        depts.setCurrentIndex(0);
        System.out.println("EXPLORE emps " + names(iterator("EmployeesIterator"), "Name"));
        System.out.println("EXPLORE logo " + el("#{bindings.Logo.inputValue}"));
        System.out.println("EXPLORE el " + ((GenericType)depts.getCurrentRow()).getAttribute("Employees"));
        iterator("EmployeesIterator").refresh(true);
        System.out.println("EXPLORE emps " + names(iterator("EmployeesIterator"), "Name"));
        System.out.println("EXPLORE requests " + server.getRequests().subList(15, server.getRequests().size()));
        return null;
      });
  }

  @Test
  @Order(4)
  void createsUpdatesAndDeletesRowsInTransactions()
    throws Exception
  {
    onPage(() -> {
        BasicIterator depts = iterator("DepartmentsIterator");
        System.out.println("EXPLORE start " + names(depts, "Name"));
        el("#{bindings.CreateInsert.execute}");
        depts.setAttributeValue("Name", "Legal");
        depts.setAttributeValue("Loc", "Austin");
        System.out.println("EXPLORE created " + names(depts, "Name") + " cur " + depts.getCurrentIndex() + " " + depts.getCurrentRow().getClass());
        depts.setCurrentIndex(2);
        depts.setAttributeValue("Loc", "Denver");
        depts.setCurrentIndex(1);
        el("#{bindings.Delete.execute}");
        System.out.println("EXPLORE deleted " + names(depts, "Name") + " " + names(depts, "Loc"));
        System.out.println("EXPLORE history " + dc().getHistory());
        dc().rollback();
        System.out.println("EXPLORE rolledback " + names(depts, "Name") + " " + names(depts, "Loc") + " " + dc().getHistory());
        el("#{bindings.CreateInsert.execute}");
        depts.setAttributeValue("Name", "Legal");
        depts.setAttributeValue("Loc", "Austin");
        depts.setCurrentIndex(2);
        depts.setAttributeValue("Loc", "Denver");
        depts.setCurrentIndex(1);
        el("#{bindings.Delete.execute}");
        int before = server.getRequests().size();
        dc().commit();
        System.out.println("EXPLORE committed " + names(depts, "Name") + " " + names(depts, "Loc") + " " + names(depts, "DeptId") + " " + dc().getHistory());
        System.out.println("EXPLORE requests " + server.getRequests().subList(before, server.getRequests().size()));
        return null;
      });
    System.out.println("EXPLORE server " + new String(new java.net.URL("http://127.0.0.1:" + server.getPort() + "/rest/v1/Departments").openStream().readAllBytes()));
  }

  @Test
  @Order(5)
  void customActionReturnsItsResult()
    throws Exception
  {
    onPage(() -> {
        BasicIterator depts = iterator("DepartmentsIterator");
        depts.setCurrentIndex(1);
        System.out.println("EXPLORE row " + ((GenericType)depts.getCurrentRow()).getAttribute("Name"));
        AdfmfJavaUtilities.setELValue("#{pageFlowScope.by}", 5);
        Object inst = el("#{bindings.DepartmentsIterator.currentRow.dataProvider}");
        System.out.println("EXPLORE inst " + (inst == null ? null : inst.getClass()));
        try { System.out.println("EXPLORE exec " + ((oracle.adfmf.bindings.OperationBinding)el("#{bindings.increment}")).execute()); } catch (Throwable t) { t.printStackTrace(System.out); }
        System.out.println("EXPLORE result " + el("#{pageFlowScope.incremented}"));
        return null;
      });
    System.out.println("EXPLORE requests " + server.getRequests().get(server.getRequests().size() - 1));
  }
}
