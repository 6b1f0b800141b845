/*
 * Stand-in for a SOAP web service (any server a SOAP web service data control talks to), which the
 * application's owner would run: a small JDK HttpServer on 127.0.0.1 that answers SOAP 1.1
 * envelopes with the trades of a JSON data file it is given.
 *
 * Usage: SoapServer <port (0 = free port)> <data file>. Data file:
 *   {"namespace": "urn:...",                                          namespace of the service
 *    "trades": [ {"id": 1, "symbol": "ACME", "time": "2026-01-02T15:30:00Z",
 *                 "price": 11.25, "shares": 300, "venue": 1}, ... ]}
 *
 *   POST /ws/Trades   a SOAP 1.1 envelope whose Body holds the request element; its SOAPAction
 *                     header must be "<namespace>/<operation>". Operation findTrades: parameters
 *                     (elements in the service namespace) symbol (required), limit (int), since
 *                     (dateTime), minPrice (double), venue (byte); answers the trades of the
 *                     symbol done at or after since, at minPrice or more, on that venue, oldest
 *                     first, at most limit of them:
 *                     findTradesResponse: symbol, count (xsi:type int), total (price times
 *                     shares, summed), latest (xsi:type dateTime; nil without trades) and one
 *                     trades element a trade: id, time, price (xsi:type double), shares (xsi:type
 *                     int), venue (xsi:type byte).
 * A request the service cannot answer (unknown operation or symbol, wrong SOAPAction, a missing
 * or malformed parameter, no envelope) gets HTTP 500 with a SOAP Fault (faultcode soap:Client).
 */
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapServer
  extends StandInServer
{
  private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

  private final String namespace;
  private final JSONArray trades;

  public SoapServer(int port, Path dataFile)
    throws IOException
  {
    super(port);
    JSONObject data = new JSONObject(Files.readString(dataFile, StandardCharsets.UTF_8));
    namespace = data.getString("namespace");
    trades = data.getJSONArray("trades");
    http.createContext("/ws/Trades", this::handle);
  }

  public static void main(String[] args)
    throws Exception
  {
    SoapServer server = new SoapServer(Integer.parseInt(args[0]), Paths.get(args[1]));
    server.start();
    System.out.println("SoapServer on http://127.0.0.1:" + server.getPort() + "/ws/Trades");
  }

  /** A request the service cannot answer; sent back as a Client fault. */
  private static class Fault
    extends Exception
  {
    Fault(String message)
    {
      super(message);
    }
  }

  private void handle(HttpExchange ex)
    throws IOException
  {
    String reply;
    int status = 200;
    try
    {
      if (!"POST".equals(ex.getRequestMethod()))
      {
        throw new Fault("Only POST is served");
      }
      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
      dbf.setNamespaceAware(true);
      Document doc;
      try
      {
        doc = dbf.newDocumentBuilder().parse(ex.getRequestBody());
      }
      catch (Exception e)
      {
        throw new Fault("Not an XML envelope: " + e.getMessage());
      }
      Element body = child(doc.getDocumentElement(), ENV, "Body");
      if (!"Envelope".equals(doc.getDocumentElement().getLocalName()) || body == null)
      {
        throw new Fault("Not a SOAP 1.1 envelope");
      }
      Element request = firstElement(body);
      if (request == null || !namespace.equals(request.getNamespaceURI()))
      {
        throw new Fault("No request element in " + namespace);
      }
      String operation = request.getLocalName();
      String action = ex.getRequestHeaders().getFirst("SOAPAction");
      action = (action == null) ? "" : action.replace("\"", "");
      if (!action.equals(namespace + "/" + operation))
      {
        throw new Fault("SOAPAction '" + action + "' does not name the operation " + operation);
      }
      if (!"findTrades".equals(operation))
      {
        throw new Fault("Unknown operation " + operation);
      }
      reply = findTrades(request);
    }
    catch (Fault f)
    {
      status = 500;
      reply = "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + escape(f.getMessage()) +
        "</faultstring></soap:Fault>";
    }
    byte[] bytes = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><soap:Envelope xmlns:soap=\"" + ENV +
                    "\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"" +
                    " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"><soap:Body>" + reply +
                    "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
    send(ex, status, "text/xml; charset=utf-8", bytes);
  }

  private String findTrades(Element request)
    throws Fault
  {
    String symbol = param(request, "symbol");
    if (symbol == null)
    {
      throw new Fault("Missing parameter symbol");
    }
    String text = param(request, "limit");
    int limit = (text == null) ? Integer.MAX_VALUE : (Integer)parse("limit", text, Integer::valueOf);
    text = param(request, "since");
    Instant since = (text == null) ? Instant.MIN : (Instant)parse("since", text, Instant::parse);
    text = param(request, "minPrice");
    double minPrice = (text == null) ? Double.NEGATIVE_INFINITY : (Double)parse("minPrice", text, Double::valueOf);
    text = param(request, "venue");
    Byte venue = (text == null) ? null : (Byte)parse("venue", text, Byte::valueOf);

    boolean known = false;
    List<JSONObject> found = new ArrayList<>();
    for (int i = 0; i < trades.length(); i++)
    {
      JSONObject t = trades.getJSONObject(i);
      if (!symbol.equals(t.getString("symbol")))
      {
        continue;
      }
      known = true;
      if (!Instant.parse(t.getString("time")).isBefore(since) && t.getDouble("price") >= minPrice &&
          (venue == null || venue == t.getInt("venue")))
      {
        found.add(t);
      }
    }
    if (!known)
    {
      throw new Fault("Unknown symbol " + symbol);
    }
    found.sort((a, b) -> Instant.parse(a.getString("time")).compareTo(Instant.parse(b.getString("time"))));
    found = found.subList(0, Math.min(limit, found.size()));

    BigDecimal total = BigDecimal.ZERO;
    StringBuilder rows = new StringBuilder();
    for (JSONObject t : found)
    {
      total = total.add(t.getBigDecimal("price").multiply(BigDecimal.valueOf(t.getLong("shares"))));
      rows.append("<t:trades><t:id>").append(t.getInt("id")).append("</t:id><t:time>").append(t.getString("time"))
        .append("</t:time><t:price xsi:type=\"xsd:double\">").append(t.getDouble("price"))
        .append("</t:price><t:shares xsi:type=\"xsd:int\">").append(t.getInt("shares"))
        .append("</t:shares><t:venue xsi:type=\"xsd:byte\">").append(t.getInt("venue")).append("</t:venue></t:trades>");
    }
    String latest = found.isEmpty() ? "<t:latest xsi:nil=\"true\"/>" :
      "<t:latest xsi:type=\"xsd:dateTime\">" + found.get(found.size() - 1).getString("time") + "</t:latest>";
    return "<t:findTradesResponse xmlns:t=\"" + namespace + "\"><t:symbol>" + escape(symbol) +
      "</t:symbol><t:count xsi:type=\"xsd:int\">" + found.size() + "</t:count><t:total>" + total.toPlainString() +
      "</t:total>" + latest + rows + "</t:findTradesResponse>";
  }

  private interface Parser
  {
    Object parse(String text);
  }

  private static Object parse(String name, String text, Parser parser)
    throws Fault
  {
    try
    {
      return parser.parse(text.trim());
    }
    catch (RuntimeException e)
    {
      throw new Fault("Bad value of " + name + ": " + text);
    }
  }

  /** The text of the request's parameter element (in the service namespace), or null. */
  private String param(Element request, String name)
  {
    Element e = child(request, namespace, name);
    return (e == null) ? null : e.getTextContent();
  }

  private static Element child(Element parent, String ns, String name)
  {
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element && ns.equals(n.getNamespaceURI()) && name.equals(n.getLocalName()))
      {
        return (Element)n;
      }
    }
    return null;
  }

  private static Element firstElement(Element parent)
  {
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element)
      {
        return (Element)n;
      }
    }
    return null;
  }

  private static String escape(String s)
  {
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }
}
