INCLUDE := $(dir $(realpath $(shell which javac)))../include

all:
	javac -d build src/*/java/api/*.java
	g++ -shared -fPIC -I$(INCLUDE) -I$(INCLUDE)/linux -o build/libSteamJNI.so stubs/SteamJNI.cpp

test: all
	java -ea -cp build -Djava.library.path=build api.SteamAPITest
