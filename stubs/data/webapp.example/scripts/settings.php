Orientation:
Landscape: YES
Portrait: NO
Icon: http://webapp.example/images/icon.png
Header: http://webapp.example/images/header.png
