# Stands in for: the public certificates of the product's hosts and the trust that devices place in
# them. With the openssl and keytool command-line tools it makes, in the git-ignored run folder:
#   ca.key, ca.crt          a local CA, made once and then kept, so trust set up from it stays valid;
#   truststore.p12          a PKCS12 Java truststore (password "changeit") holding only that CA;
#   server.key, server.crt  a server certificate signed by the CA, whose subjectAltName lists every
#                           host of the hosts file (plus IP 127.0.0.1); it is made again whenever
#                           the hosts file names other hosts.

import os
import subprocess
import tempfile

TRUSTSTORE_PASSWORD = "changeit"


def read_hosts_file(path):
    """Host names of a hosts file, in file order, without duplicates."""
    names = []
    with open(path, encoding="utf-8") as f:
        for line in f:
            fields = line.split("#", 1)[0].split()
            for name in fields[1:]:
                if name.lower() not in names:
                    names.append(name.lower())
    return names


def _run(*cmd):
    result = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    if result.returncode != 0:
        raise SystemExit("failed: %s\n%s" % (" ".join(cmd), result.stdout))


def ensure(run_dir, hosts):
    """Makes what is missing or out of date; returns (cert file, key file) for the server."""
    os.makedirs(run_dir, exist_ok=True)
    ca_key, ca_crt = os.path.join(run_dir, "ca.key"), os.path.join(run_dir, "ca.crt")
    store = os.path.join(run_dir, "truststore.p12")
    key, crt = os.path.join(run_dir, "server.key"), os.path.join(run_dir, "server.crt")
    sans_file = os.path.join(run_dir, "server.sans")

    if not (os.path.exists(ca_key) and os.path.exists(ca_crt)):
        _run("openssl", "req", "-x509", "-newkey", "rsa:2048", "-nodes", "-sha256",
             "-days", "3650", "-keyout", ca_key, "-out", ca_crt,
             "-subj", "/O=TV app stand-ins/CN=TV app backend stand-in local CA",
             "-addext", "basicConstraints=critical,CA:TRUE",
             "-addext", "keyUsage=critical,keyCertSign,cRLSign")
        for f in (store, crt):
            if os.path.exists(f):
                os.remove(f)

    if not os.path.exists(store):
        _run("keytool", "-importcert", "-noprompt", "-alias", "tvapp-stub-ca", "-file", ca_crt,
             "-keystore", store, "-storetype", "PKCS12", "-storepass", TRUSTSTORE_PASSWORD)

    sans = ["DNS:" + h for h in hosts] + ["IP:127.0.0.1"]
    wanted = "\n".join(sans) + "\n"
    current = open(sans_file).read() if os.path.exists(sans_file) else ""
    if current != wanted or not (os.path.exists(crt) and os.path.exists(key)):
        with tempfile.TemporaryDirectory() as tmp:
            csr, ext = os.path.join(tmp, "server.csr"), os.path.join(tmp, "ext.cnf")
            with open(ext, "w") as f:
                f.write("basicConstraints=CA:FALSE\n"
                        "keyUsage=critical,digitalSignature,keyEncipherment\n"
                        "extendedKeyUsage=serverAuth\n"
                        "subjectAltName=" + ",".join(sans) + "\n")
            _run("openssl", "req", "-new", "-newkey", "rsa:2048", "-nodes", "-keyout", key,
                 "-out", csr, "-subj", "/O=TV app stand-ins/CN=TV app backend stand-in")
            _run("openssl", "x509", "-req", "-in", csr, "-CA", ca_crt, "-CAkey", ca_key,
                 "-set_serial", "0x" + os.urandom(8).hex(), "-days", "825", "-sha256",
                 "-extfile", ext, "-out", crt)
        with open(sans_file, "w") as f:
            f.write(wanted)
    return crt, key
