# Stands in for: nothing. Each routes/<part>.py of this package is one part of the product's
# backend, as the app calls it; server.py imports every module here whose name does not start
# with "_", and their @route handlers make up the server. To add a part, add a module.
