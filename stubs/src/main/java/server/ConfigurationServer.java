/*
 * Stand-in for the configuration service (the maker's server that delivers application
 * configurations and catalogs to the configuration service client, oracle.adfmf.config.client),
 * which is not rebuilt: a small JDK HttpServer on 127.0.0.1 that serves a folder it is given.
 * Every answer is computed from the folder's contents at the time of the request.
 *
 * Layout of the folder:
 *   <appId>/<version>/<location>/<name>                      configuration files (GET, with Last-Modified)
 *   mobile-repository/catalogs/<appId>/<version>-<label>/... catalogs of the main line
 *   mobile-repository/sandboxes/<sandbox>/<appId>/<version>-<label>/...   catalogs of a sandbox
 * A catalog folder holds the catalog's files; its listing path is "/" + the file's path in the
 * folder, its checksum the file's MD5. Catalog folders count in the order of their names.
 *
 * Requests:
 *   GET /<appId>/<version>/<location>/<name>
 *   GET /mobile-repository/sandboxes?dataType=json                    {"sandboxes":[...]}
 *   GET /mobile-repository/catalogs[/<sandbox>]?applicationId=<id>    {"contentRepositoryCatalogs":{"listing":[...]}}
 *   GET /mobile-repository/catalog[/<sandbox>]?applicationId=<id>&applicationVersion=<version>[&diffVersionLabel=<label>]
 *                                                                      {"contentRepositoryCatalog":{...}}
 *   GET /mobile-resources[/<sandbox>]?applicationId=<id>&diffVersionLabel=<label>
 *       zip of the latest catalog: catalog.json and the files changed since the catalog of that
 *       label (all files for an unknown label such as BOOTSTRAP)
 *
 * Usage: java server.ConfigurationServer <folder> [port]   (port 0 = a free port; default 7103)
 */
package server;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigurationServer
  extends StandInServer
{
  private final File folder;

  public ConfigurationServer(File folder, int port)
    throws IOException
  {
    super(port);
    this.folder = folder.getCanonicalFile();
    http.createContext("/", this::handle);
    http.setExecutor(Executors.newCachedThreadPool());
  }

  public static void main(String[] args)
    throws Exception
  {
    ConfigurationServer server =
      new ConfigurationServer(new File(args[0]), (args.length > 1) ? Integer.parseInt(args[1]) : 7103);
    server.start();
    System.out.println("configuration server on http://127.0.0.1:" + server.getPort() + "/ serving " + server.folder);
  }

  @Override
  public void stop()
  {
    super.stop();
    ((java.util.concurrent.ExecutorService)http.getExecutor()).shutdownNow();
  }

  private void handle(HttpExchange exchange)
    throws IOException
  {
    try
    {
      List<String> path = new ArrayList<String>();
      for (String part : exchange.getRequestURI().getPath().split("/"))
      {
        if (!part.isEmpty())
        {
          path.add(part);
        }
      }
      Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
      if (!"GET".equals(exchange.getRequestMethod()) || path.isEmpty())
      {
        send(exchange, 404, null, null);
      }
      else if (path.get(0).equals("mobile-repository") && path.size() > 1)
      {
        String sandbox = (path.size() > 2) ? path.get(2) : null;
        if (path.get(1).equals("sandboxes"))
        {
          send(exchange, 200, "application/json", json(new JSONObject().put("sandboxes", names(new File(folder, "mobile-repository/sandboxes")))));
        }
        else if (path.get(1).equals("catalogs"))
        {
          JSONArray listing = new JSONArray();
          for (File catalog : catalogs(sandbox, query.get("applicationId")))
          {
            listing.put(new JSONObject().put("applicationVersion", version(catalog)).put("versionLabel", label(catalog)));
          }
          send(exchange, 200, "application/json", json(new JSONObject().put("contentRepositoryCatalogs", new JSONObject().put("listing", listing))));
        }
        else if (path.get(1).equals("catalog"))
        {
          File catalog = null;
          for (File c : catalogs(sandbox, query.get("applicationId")))
          {
            catalog = version(c).equals(query.get("applicationVersion")) ? c : catalog;
          }
          if (catalog == null)
          {
            send(exchange, 404, null, null);
          }
          else
          {
            send(exchange, 200, "application/json", json(catalogJson(catalog, changed(catalog, sandbox, query))));
          }
        }
        else
        {
          send(exchange, 404, null, null);
        }
      }
      else if (path.get(0).equals("mobile-resources"))
      {
        List<File> catalogs = catalogs((path.size() > 1) ? path.get(1) : null, query.get("applicationId"));
        if (catalogs.isEmpty())
        {
          send(exchange, 404, null, null);
        }
        else
        {
          File latest = catalogs.get(catalogs.size() - 1);
          List<String> files = changed(latest, (path.size() > 1) ? path.get(1) : null, query);
          ByteArrayOutputStream bytes = new ByteArrayOutputStream();
          try (ZipOutputStream zip = new ZipOutputStream(bytes))
          {
            zip.putNextEntry(new ZipEntry("catalog.json"));
            zip.write(json(catalogJson(latest, files)));
            for (String file : files)
            {
              zip.putNextEntry(new ZipEntry(file));
              zip.write(Files.readAllBytes(new File(latest, file).toPath()));
            }
          }
          send(exchange, 200, "application/zip", bytes.toByteArray());
        }
      }
      else
      {
        File file = new File(folder, String.join("/", path)).getCanonicalFile();
        if (!file.isFile() || !file.getPath().startsWith(folder.getPath() + File.separator))
        {
          send(exchange, 404, null, null);
        }
        else
        {
          SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
          format.setTimeZone(TimeZone.getTimeZone("GMT"));
          exchange.getResponseHeaders().set("Last-Modified", format.format(new Date(file.lastModified())));
          send(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
        }
      }
    }
    catch (Exception e)
    {
      send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
    }
  }

  /**
   * @return the catalog folders of an application (main line or sandbox), in order of their names
   */
  private List<File> catalogs(String sandbox, String appId)
  {
    File dir = new File(folder, "mobile-repository/" + ((sandbox != null) ? "sandboxes/" + sandbox : "catalogs") + "/" + appId);
    List<File> catalogs = new ArrayList<File>();
    for (String name : names(dir))
    {
      if (name.indexOf('-') > 0)
      {
        catalogs.add(new File(dir, name));
      }
    }
    return catalogs;
  }

  private static String version(File catalog)
  {
    return catalog.getName().substring(0, catalog.getName().indexOf('-'));
  }

  private static String label(File catalog)
  {
    return catalog.getName().substring(catalog.getName().indexOf('-') + 1);
  }

  /**
   * @return the files of a catalog (paths relative to it) that differ from the catalog of the
   *         query's diffVersionLabel; all of them when there is no such catalog
   */
  private List<String> changed(File catalog, String sandbox, Map<String, String> query)
    throws Exception
  {
    File previous = null;
    for (File c : catalogs(sandbox, query.get("applicationId")))
    {
      previous = label(c).equals(query.get("diffVersionLabel")) ? c : previous;
    }
    List<String> changed = new ArrayList<String>();
    for (String file : files(catalog, ""))
    {
      File before = (previous != null) ? new File(previous, file) : null;
      if ((before == null) || !before.isFile() || !md5(before).equals(md5(new File(catalog, file))))
      {
        changed.add(file);
      }
    }
    return changed;
  }

  private JSONObject catalogJson(File catalog, List<String> files)
    throws Exception
  {
    JSONArray listing = new JSONArray();
    for (String file : files)
    {
      listing.put(new JSONObject().put("path", "/" + file).put("checksum", md5(new File(catalog, file))));
    }
    return new JSONObject().put("contentRepositoryCatalog", new JSONObject().put("versionLabel", label(catalog))
                                .put("customizationVersion", version(catalog)).put("listing", listing));
  }

  private static List<String> files(File dir, String prefix)
  {
    List<String> files = new ArrayList<String>();
    for (String name : names(dir))
    {
      File f = new File(dir, name);
      if (f.isDirectory())
      {
        files.addAll(files(f, prefix + name + "/"));
      }
      else
      {
        files.add(prefix + name);
      }
    }
    return files;
  }

  private static List<String> names(File dir)
  {
    String[] names = dir.list();
    List<String> list = (names != null) ? new ArrayList<String>(Arrays.asList(names)) : new ArrayList<String>();
    list.sort(null);
    return list;
  }

  private static String md5(File f)
    throws Exception
  {
    StringBuilder hex = new StringBuilder();
    for (byte b : MessageDigest.getInstance("MD5").digest(Files.readAllBytes(f.toPath())))
    {
      hex.append(String.format("%02x", b & 0xff));
    }
    return hex.toString();
  }

  private static byte[] json(JSONObject o)
  {
    return o.toString().getBytes(StandardCharsets.UTF_8);
  }
}
