#!/usr/bin/env python3
"""Stand-in for the app's backend server, which can't be had here; a plain version of its two calls, on
localhost:8765 (Backend.BASE_URL). Run: python3 stubs/backend.py
  POST /import {"method": "LINK"|"TEXT"|"IMAGE", "input": a link, text or base64 photos} -> {"title": ...}
  POST /cookbooks/join {"code": ...} -> {"cookbookId": ...}
A refusal answers 400 or 404 with {"error": ...}.
"""
import base64, json
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import unquote, urlparse

# The shared cookbooks that the stand-in keeps: share code -> cookbook ID.
COOKBOOKS = {"FAMILY42": "family-favourites", "WEEKNIGHT7": "weeknight-dinners"}


def recipe_title(method, given):
    """Text: its first non-blank line; link: made from its last path segment; photos: from how many came."""
    if method == "TEXT":
        return next((line.strip() for line in str(given).splitlines() if line.strip()), None)
    if method == "LINK":
        segment = unquote(urlparse(str(given).strip()).path.rstrip("/").rpartition("/")[2]).rsplit(".", 1)[0]
        return " ".join(segment.replace("_", "-").split("-")).strip().capitalize() or None
    if method == "IMAGE" and given:
        count = len([base64.b64decode(photo, validate=True) for photo in given])
        return f"Recipe from {count} photo{'s' * (count > 1)}"


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        body = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))) or b"{}")
        if self.path == "/import":
            title = recipe_title(body.get("method"), body.get("input"))
            self.answer(200, {"title": title}) if title else self.answer(400, {"error": "Nothing to import"})
        elif self.path == "/cookbooks/join" and body.get("code") in COOKBOOKS:
            self.answer(200, {"cookbookId": COOKBOOKS[body["code"]]})
        else:
            self.answer(404, {"error": "No shared cookbook has that code"})

    def answer(self, status, payload):
        self.send_response(status)
        self.end_headers()
        self.wfile.write(json.dumps(payload).encode())


ThreadingHTTPServer(("localhost", 8765), Handler).serve_forever()
