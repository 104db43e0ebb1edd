#!/usr/bin/env python3
"""Stand-in for the log server, which can't be had here: a small working server for local runs.

It takes the JSON that the library uploads, {"metadata": [18 strings], "log": [strings]}, as a POST on
any path, stores it as <dir>/<metadata[0]>.json, prints one line per upload and answers
{"code": 0, "message": "stored N log lines"}. A body that is not that JSON gets HTTP 400.
It listens on 127.0.0.1 only.

    python3 stubs/pvs_log_server.py --port 8089 --dir uploads
"""
import argparse
import json
import os
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer


def upload(body):
    """The upload in the body, or a ValueError that says why it is not one."""
    data = json.loads(body)
    if not isinstance(data, dict):
        raise ValueError("the body must be a JSON object")
    metadata, log = data.get("metadata"), data.get("log")
    if not (isinstance(metadata, list) and len(metadata) == 18 and all(isinstance(v, str) for v in metadata)):
        raise ValueError("metadata must be a list of 18 strings")
    if not (isinstance(log, list) and all(isinstance(line, str) for line in log)):
        raise ValueError("log must be a list of strings")
    if not metadata[0] or os.path.basename(metadata[0]) != metadata[0] or metadata[0].startswith("."):
        raise ValueError("metadata[0] must be a transaction id")
    return metadata, log


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        body = self.rfile.read(int(self.headers.get("Content-Length", 0)))
        try:
            metadata, log = upload(body)
        except ValueError as e:
            return self.answer(400, {"code": 400, "message": str(e)})
        with open(os.path.join(self.server.folder, metadata[0] + ".json"), "w", encoding="utf-8") as f:
            json.dump({"metadata": metadata, "log": log}, f, indent=1)
        print(f"upload {metadata[0]}: error code {metadata[10]!r}, {len(log)} log lines", flush=True)
        self.answer(200, {"code": 0, "message": f"stored {len(log)} log lines"})

    def answer(self, status, message):
        data = json.dumps(message).encode()
        self.send_response(status)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


def main():
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--port", type=int, default=8089)
    parser.add_argument("--dir", default="uploads")
    args = parser.parse_args()
    os.makedirs(args.dir, exist_ok=True)
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    server.folder = args.dir
    print(f"log server on http://127.0.0.1:{args.port}/, storing in {args.dir}", flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
